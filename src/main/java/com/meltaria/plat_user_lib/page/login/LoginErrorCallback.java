/*
 * Turns each of the three error kinds of a login request into the view's failure path. Each
 * handler hides loading, reports the error its own way, then calls onLoginSuccess(null).
 * UserLoginByUmVerifyActivity treats that null as a failed login: it hides the SDK loading, shows
 * a toast and posts a fail event.
 */
package com.meltaria.plat_user_lib.page.login;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class LoginErrorCallback extends ApiErrorConsumer {
    final LoginPresenterImpl presenter;

    LoginErrorCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int errorCode, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showToast("" + message);
        presenter.getView().onLoginSuccess(null);
    }

    @Override
    protected void onError(int errorCode, String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(null);
        presenter.getView().onLoginSuccess(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
        presenter.getView().onLoginSuccess(null);
    }
}
