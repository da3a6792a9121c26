/*
 * Handles a failed hot-search request: onApiError toasts the server message, onError calls
 * onError(null) with no message, and a token error reports an expired login. Nothing is retried.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class HotSearchErrorCallback extends ApiErrorConsumer {
        final SearchPreController presenter;

        HotSearchErrorCallback(SearchPreController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onApiError(int code, String message) {
            presenter.getView().showToast("" + message);
        }

        @Override
        protected void onError(int code, String message) {
            presenter.getView().onError(null);
        }

        @Override
        protected void onTokenError() {
            presenter.getView().onLoginExpired();
        }
    }
