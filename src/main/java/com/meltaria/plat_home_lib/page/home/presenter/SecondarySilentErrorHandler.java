/*
 * Error handler for SecondaryHomeListPresenter.loadMoreGoods. API errors show the message, other
 * errors show nothing, and token errors call onLoginExpired. page stays as it was in all three
 * cases.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SecondarySilentErrorHandler extends ApiErrorConsumer {
    final SecondaryHomeListPresenter presenter;

    SecondarySilentErrorHandler(SecondaryHomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        presenter.getView().showToast(errorMsg + "");
    }

    @Override
    protected void onError(int code, String errorMsg) {
        if (!presenter.isViewAttached()) return;
        // Silent error
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
