/*
 * Error path of FocusAnchorPresenter.followAnchor. Each case hides the hint that method showed.
 * Then an API error toasts the message, a general error calls onError with no cause, and a token
 * error reports an expired login.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class FollowErrorCallback extends ApiErrorConsumer {
    final FocusAnchorPresenter presenter;

    FollowErrorCallback(FocusAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().hideHint();
        presenter.getView().showToast(message + "");
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().hideHint();
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideHint();
        presenter.getView().onLoginExpired();
    }
}
