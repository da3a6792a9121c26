/*
 * Passes the data of a successful user-info result to the view. The activity saves it and
 * finishes, or treats a null payload as a failed login.
 */
package com.meltaria.plat_user_lib.page.login;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class UserInfoSuccessCallback extends ApiSuccessConsumer<BaseResult<UserInfoResponseEntity>> {
    final LoginPresenterImpl presenter;

    UserInfoSuccessCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<UserInfoResponseEntity> result) {
        presenter.getView().onUserInfoLoaded(result.getData());
    }
}
