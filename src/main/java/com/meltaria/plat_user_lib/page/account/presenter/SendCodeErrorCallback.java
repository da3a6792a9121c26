/*
 * Handles a failed account code request by hiding loading, then showing a toast for API errors, a
 * generic view error for transport errors, or the expired-login handling.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SendCodeErrorCallback extends ApiErrorConsumer {
    final AccountPresenter presenter;

    SendCodeErrorCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().hideLoading();
        // A null message appears as the text null because of the empty-string concatenation.
        presenter.getView().showToast("" + message);
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().hideLoading();
        // A null Throwable is passed, so the transport message never reaches the view.
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
