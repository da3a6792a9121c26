package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

/**
 * Success handler for the Taobao authorisation URL request. The URL goes to showNickname.
 */
class AuthUrlSuccessCallback extends ApiSuccessConsumer<BaseResult<String>> {
    final UserInfoPresenter presenter;

    AuthUrlSuccessCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<String> result) {
        presenter.getView().showNickname(result.getData());
    }
}
