package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * API errors toast the server message, other errors call onError(null), and token errors only call
 * onLoginExpired. Nothing is retried here.
 */
class BannerErrorCallback extends ApiErrorConsumer {
        final SearchPreController presenter;

        BannerErrorCallback(SearchPreController presenter) {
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
