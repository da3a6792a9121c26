/*
 * Turns failed search requests into view feedback for SearchPresenter. API and general errors show
 * the message as a toast, a token error reports an expired login, and every path ends the
 * load-more state.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchErrorCallback extends ApiErrorConsumer {
    final SearchPresenter presenter;

    SearchErrorCallback(SearchPresenter presenter) {this.presenter = presenter;}

    @Override
    protected void onApiError(int errorCode, String errMessage) {
        // Concatenation shows a null message as "null", not an empty toast.
        presenter.getView().showToast("" + errMessage);
        // Each of the three handlers calls finishLoadMore, so the load-more indicator stops on any
        // failure.
        presenter.getView().finishLoadMore();
    }

    @Override
    protected void onError(int errorCode, String errMessage) {
        presenter.getView().showToast("" + errMessage);
        presenter.getView().finishLoadMore();
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
        presenter.getView().finishLoadMore();
    }
}
