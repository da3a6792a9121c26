/*
 * Passes the Boolean payload of a successful result straight to the view's showBindStatus, without
 * hiding any loading view.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class BooleanSuccessCallback extends ApiSuccessConsumer<BaseResult<Boolean>> {
    final UserInfoPresenter presenter;

    BooleanSuccessCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<Boolean> stringBaseResult) {
        presenter.getView().showBindStatus(stringBaseResult.getData());
    }
}
