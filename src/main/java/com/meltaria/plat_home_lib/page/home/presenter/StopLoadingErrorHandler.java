/*
 * Error handler for HomeListPresenter.refreshAnchors. API errors only show the message. Other
 * errors and token errors call onAnchorsLoadFailed, with no login-expired call.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class StopLoadingErrorHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;

    StopLoadingErrorHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        // onAnchorsLoadFailed is not called for API errors.
        presenter.getView().showToast(errorMsg + "");
    }

    @Override
    protected void onError(int code, String errorMsg) {
        presenter.getView().onAnchorsLoadFailed();
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onAnchorsLoadFailed();
    }
}
