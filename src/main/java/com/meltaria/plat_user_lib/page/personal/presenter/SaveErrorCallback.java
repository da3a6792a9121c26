/*
 * Error path of GoodsPresenter.collectGoods. Every case hides the loading view that method showed.
 * API errors and general errors then toast the server message, and a token error reports an
 * expired login.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SaveErrorCallback extends ApiErrorConsumer {
    final GoodsPresenter presenter;

    SaveErrorCallback(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showToast(message);
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showToast(message);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
