/*
 * Success handler for the user-info request: it ends the loading state and passes the response's
 * data to the view's showUserInfo, which ignores a null entity.
 */
package com.meltaria.plat_home_lib.page.left;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class UserInfoCallback extends ApiSuccessConsumer<BaseResult<UserInfoResponseEntity>> {
    final IndexLeftPresenter presenter;

    UserInfoCallback(IndexLeftPresenter IndexLeftPresenter) {
        this.presenter = IndexLeftPresenter;
    }

    @Override
    protected void onSuccess(BaseResult<UserInfoResponseEntity> stringBaseResult) {
        presenter.getView().hideLoading();
        presenter.getView().showUserInfo(stringBaseResult.getData());
    }
}
