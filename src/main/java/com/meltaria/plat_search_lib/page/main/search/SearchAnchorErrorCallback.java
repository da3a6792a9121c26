/*
 * Handles a failed first-page anchor search. API errors and other errors hide loading, call
 * onError(null) and show the message, and only API errors also toast it. A token error hides
 * loading and reports an expired login, and page is not changed on any path.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchAnchorErrorCallback extends ApiErrorConsumer {
        final SearchAnchorController presenter;

        SearchAnchorErrorCallback(SearchAnchorController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onApiError(int code, String message) {
            presenter.getView().hideLoading();
            presenter.getView().onError(null);
            presenter.getView().showErrorMessage(message);
            presenter.getView().showToast("" + message);
        }

        @Override
        protected void onError(int code, String message) {
            presenter.getView().hideLoading();
            presenter.getView().onError(null);
            presenter.getView().showErrorMessage(message);
        }

        @Override
        protected void onTokenError() {
            presenter.getView().hideLoading();
            presenter.getView().onLoginExpired();
        }
    }
