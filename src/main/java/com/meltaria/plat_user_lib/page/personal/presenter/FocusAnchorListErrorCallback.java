/*
 * Error path of FocusAnchorPresenter.loadFocusAnchors. Each case first hides the loading view that
 * method showed. Then an API error toasts the message, a general error shows the view's error
 * state with no cause, and a token error reports an expired login.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class FocusAnchorListErrorCallback extends ApiErrorConsumer {
    final FocusAnchorPresenter presenter;

    FocusAnchorListErrorCallback(FocusAnchorPresenter presenter) {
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
