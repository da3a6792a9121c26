/*
 * Reports a failed user-info request to the view as onUserInfoLoaded(null), which the activity
 * turns into a failure toast and a login-fail event. Unlike LoginErrorCallback, none of its
 * handlers hide loading.
 */
package com.meltaria.plat_user_lib.page.login;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class UserInfoErrorCallback extends ApiErrorConsumer {
    final LoginPresenterImpl presenter;

    UserInfoErrorCallback(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int errorCode, String message) {
        // API and network errors are forwarded, as null, to onUserInfoLoaded.
        presenter.getView().onUserInfoLoaded(null);
    }

    @Override
    protected void onError(int errorCode, String message) {
        presenter.getView().onUserInfoLoaded(null);
    }

    @Override
    protected void onTokenError() {

    }
}
