/*
 * Error path for a UserInfoPresenter request. Each case hides the loading view. Then an API error
 * toasts the message, shown as "null" when null, a general error shows the error state with no
 * cause, and a token error reports an expired login.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class UserInfoErrorCallback extends ApiErrorConsumer {
    final UserInfoPresenter presenter;

    UserInfoErrorCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showToast(message + "");
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
