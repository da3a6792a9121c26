package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * API errors also toast the message. Other errors return early once the view is detached. Token
 * errors end with onLoginExpired.
 */
class AnchorDetailErrorCallback extends ApiErrorConsumer {
    final AnchorDetailPresenterImpl presenter;
    AnchorDetailErrorCallback(AnchorDetailPresenterImpl presenter) {
        this.presenter=presenter;
    }
    @Override
    protected void onApiError(int errCode, String errorMessage) {
        presenter.getView().hideLoading();
        presenter.getView().onError(null);
        presenter.getView().showToast("" + errorMessage);
    }

    @Override
    protected void onError(int errCode, String errorMessage) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().hideLoading();
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
