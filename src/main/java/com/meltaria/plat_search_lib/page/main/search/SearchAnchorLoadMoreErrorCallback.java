/*
 * Handles a failed load-more request for anchors. Every path ends with finishLoadMore, after
 * either a toast of the message or, for a token error, an expired-login report. page is left
 * unchanged, so the next load-more asks for the same page.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchAnchorLoadMoreErrorCallback extends ApiErrorConsumer {
        final SearchAnchorController presenter;

        SearchAnchorLoadMoreErrorCallback(SearchAnchorController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onApiError(int code, String message) {
            presenter.getView().showToast("" + message);
            presenter.getView().finishLoadMore();
        }

        @Override
        protected void onError(int code, String message) {
            presenter.getView().showToast("" + message);
            presenter.getView().finishLoadMore();
        }

        @Override
        protected void onTokenError() {
            presenter.getView().onLoginExpired();
            presenter.getView().finishLoadMore();
        }
    }
