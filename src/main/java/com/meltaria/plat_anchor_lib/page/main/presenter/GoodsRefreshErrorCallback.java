package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * API errors also toast the message, other errors only report onError, and token errors just call
 * onLoginExpired.
 */
class GoodsRefreshErrorCallback extends ApiErrorConsumer {
    final AnchorGoodsPresenterImpl presenter;

    GoodsRefreshErrorCallback(AnchorGoodsPresenterImpl presenter) {
        this.presenter=presenter;
    }
    @Override
    protected void onApiError(int errCode, String errMsg) {
        presenter.getView().onError(null);
        // Concatenating with "" turns a null message into the text "null".
        presenter.getView().showToast("" + errMsg);
    }

    @Override
    protected void onError(int errCode, String errMsg) {
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
