/*
 * Error path of GoodsPresenter.requestGoods. API errors and general errors report null goods for
 * the page number held in position, so showGoods must accept null. A token error only reports an
 * expired login.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class GoodsErrorCallback extends ApiErrorConsumer {
    final GoodsPresenter presenter;
    final int position;

    GoodsErrorCallback(GoodsPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().showGoods(null, position);
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().showGoods(null, position);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
