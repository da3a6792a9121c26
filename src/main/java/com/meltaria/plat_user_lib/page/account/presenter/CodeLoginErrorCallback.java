/*
 * Handles failures of the code-login request by hiding the loading indicator and reporting each
 * kind of error that ApiErrorConsumer separates.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class CodeLoginErrorCallback extends ApiErrorConsumer {
    final AccountPresenter presenter;

    CodeLoginErrorCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        // API and transport errors are dropped if the view has detached by the time the response
        // arrives.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        // Concatenating with an empty string turns a null message into the text null instead of
        // passing null to the toast.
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
        // An expired login goes to onLoginExpired instead of showLoginError.
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
