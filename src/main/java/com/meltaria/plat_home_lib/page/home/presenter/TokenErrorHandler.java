/*
 * Error handler for HomeListPresenter.loadMoreGoods. API errors show the message, token errors
 * call onLoginExpired, and all other errors do nothing. page is not changed on any error.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class TokenErrorHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;

    TokenErrorHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        presenter.getView().showToast(errorMsg + "");
    }

    @Override
    protected void onError(int code, String errorMsg) {
        // Ignored
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
