/*
 * Handles a failed load-more request for goods. Each path finishes the view's load-more with
 * finishLoadMore, after a toast of the message or an expired-login report. page stays as it was,
 * so a retry asks for the same page.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchResultLoadMoreErrorCallback extends ApiErrorConsumer {
        final SearchResultController presenter;

        SearchResultLoadMoreErrorCallback(SearchResultController presenter) {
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
