/*
 * Handles failures of the password-login request the same way as code login: it hides loading,
 * then reports API errors, transport errors or an expired login to the view.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class PasswordLoginErrorCallback extends ApiErrorConsumer {
    final AccountPresenter presenter;

    PasswordLoginErrorCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        // API and transport errors that arrive after the view detached are ignored.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        // A null message shows in the toast as the text null, while showLoginError still receives
        // the raw message.
        presenter.getView().showToast("" + message);
        presenter.getView().showLoginError(message);
    }

    @Override
    protected void onError(int code, String message) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        // Transport-level errors reach the view with a null Throwable. Only the message goes to
        // showLoginError.
        presenter.getView().onError(null);
        presenter.getView().showLoginError(message);
    }

    @Override
    protected void onTokenError() {
        // An expired login is passed to onLoginExpired, and no login error is shown.
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
