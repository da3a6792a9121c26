/*
 * Failure handler for a load-more request. Every path ends the load-more state through
 * finishLoadMore, after a toast for API and other errors or after onLoginExpired for token errors.
 * page is left alone, so the next load-more repeats the same page.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class GoodsLoadMoreErrorCallback extends ApiErrorConsumer {
    final AnchorGoodsPresenterImpl presenter;

    GoodsLoadMoreErrorCallback(AnchorGoodsPresenterImpl presenter) {
        this.presenter=presenter;
    }
    @Override
    protected void onApiError(int errCode, String errMsg) {
        presenter.getView().showToast("" + errMsg);
        presenter.getView().finishLoadMore();
    }

    @Override
    protected void onError(int errCode, String errMsg) {
        presenter.getView().showToast("" + errMsg);
        presenter.getView().finishLoadMore();
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
        presenter.getView().finishLoadMore();
    }
}
