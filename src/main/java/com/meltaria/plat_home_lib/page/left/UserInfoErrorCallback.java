/*
 * Turns the three failure kinds of the user-info request into view reactions. An API error shows
 * its message as a toast, another error reaches the view's onError with a null Throwable, and a
 * token error calls onLoginExpired.
 */
package com.meltaria.plat_home_lib.page.left;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * Failure handler for the user-info request. Each path calls hideLoading first, matching the
 * success handler.
 */
class UserInfoErrorCallback extends ApiErrorConsumer {
    final IndexLeftPresenter presenter;

    UserInfoErrorCallback(IndexLeftPresenter IndexLeftPresenter) {
        this.presenter = IndexLeftPresenter;
    }

    @Override
    protected void onApiError(int apiErrorCode, String apiErrorMsg) {
        presenter.getView().hideLoading();
        // Prefixing the empty string turns a null message into the text "null" instead of passing
        // null on.
        presenter.getView().showToast("" + apiErrorMsg);
    }

    @Override
    protected void onError(int errorCode, String errorMsg) {
        presenter.getView().hideLoading();
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
