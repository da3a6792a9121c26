/*
 * Handles a failed anchor-goods search for SearchPresenter. API errors and other errors hide
 * loading, call onError(null) and show the message, and API errors also toast it. A token error
 * hides loading and reports an expired login with no message.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class AnchorGoodsErrorCallback extends ApiErrorConsumer {
        final SearchPresenter presenter;

        AnchorGoodsErrorCallback(SearchPresenter presenter) {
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
