/*
 * Error handler for SecondaryHomeListPresenter.loadDetail. API and other errors show the message
 * and report updateLoadState(pageIndex, itemIndex, false). Token errors call onLoginExpired.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SecondaryLoadErrorHandler extends ApiErrorConsumer {
    final SecondaryHomeListPresenter presenter;
    /**
     * pageIndex and itemIndex are the pys and py passed to loadDetail, returned to the view as
     * they are.
     */
    final int pageIndex;
    final int itemIndex;

    SecondaryLoadErrorHandler(SecondaryHomeListPresenter presenter, int pageIndex, int itemIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().updateLoadState(pageIndex, itemIndex, false);
    }

    @Override
    protected void onError(int code, String errorMsg) {
        // Only this callback checks attachment before using the view.
        if (!presenter.isViewAttached()) return;
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().updateLoadState(pageIndex, itemIndex, false);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
