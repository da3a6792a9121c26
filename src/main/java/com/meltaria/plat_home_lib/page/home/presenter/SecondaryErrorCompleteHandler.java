/*
 * Error handler for SecondaryHomeListPresenter.refreshGoodsList. API errors show the message, then
 * call onError(null). Other errors call onError(null) only if a view is attached, and token errors
 * call onLoginExpired.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SecondaryErrorCompleteHandler extends ApiErrorConsumer {
    final SecondaryHomeListPresenter presenter;

    SecondaryErrorCompleteHandler(SecondaryHomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().onError(null);
    }

    @Override
    protected void onError(int code, String errorMsg) {
        // Unlike ErrorCompleteHandler, this path returns without touching the view when none is
        // attached.
        if (!presenter.isViewAttached()) return;
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
