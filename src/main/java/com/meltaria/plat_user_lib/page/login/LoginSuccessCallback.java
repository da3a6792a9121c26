/*
 * Hides loading and then passes the data of a successful login result to the view. A null payload
 * reaches onLoginSuccess as null, which the activity handles as a failed login.
 */
package com.meltaria.plat_user_lib.page.login;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class LoginSuccessCallback extends ApiSuccessConsumer<BaseResult<UserLoginEntity>> {
    final LoginPresenterImpl presenter;

    LoginSuccessCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<UserLoginEntity> result) {
        presenter.getView().hideLoading();
        presenter.getView().onLoginSuccess(result.getData());
    }
}
