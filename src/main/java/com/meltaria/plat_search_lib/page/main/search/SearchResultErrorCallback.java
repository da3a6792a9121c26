/*
 * Handles a failed first-page goods search. Both error paths hide loading, call onError(null) and
 * show the message, and only the API path also toasts it. A token error hides loading and reports
 * an expired login, and page keeps the value 1 that searchGoods set.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchResultErrorCallback extends ApiErrorConsumer {
        final SearchResultController presenter;

        SearchResultErrorCallback(SearchResultController presenter) {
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
