/*
 * Error handler for HomeListPresenter.refreshRecommendedGoods. API errors show the message, then
 * call onError(null). Other errors only call onError(null), and token errors call onLoginExpired.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class ErrorCompleteHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;

    ErrorCompleteHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        // Appending "" turns a null message into the text null rather than passing null to
        // showToast.
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().onError(null);
    }

    @Override
    protected void onError(int code, String errorMsg) {
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
