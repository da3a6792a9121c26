/*
 * Starts the token login and user-info requests through LoginDataSourceImpl and subscribes
 * package-local callbacks that report back to the view. Each request passes through the converter
 * from the view's bindLifecycle before subscribing, so getView() must be non-null at call time.
 * The callbacks read getView() again when results arrive.
 */
package com.meltaria.plat_user_lib.page.login;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;

public class LoginPresenterImpl extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    private LoginContract.LoginDataSource dataSource = new LoginDataSourceImpl();

    @Override
    public void fetchUserInfo(Context appContext) {
        dataSource.getUserInfo(appContext)
                .as(getView().bindLifecycle())
                .subscribe(new UserInfoSuccessCallback(LoginPresenterImpl.this), new UserInfoErrorCallback(LoginPresenterImpl.this));
    }

    @Override
    public void login(Context appContext, String token) {
        dataSource.loginByToken(appContext, token)
               .as(getView().bindLifecycle())
               .subscribe(new LoginSuccessCallback(LoginPresenterImpl.this), new LoginErrorCallback(LoginPresenterImpl.this));
    }
}
