/*
 * Error handler for HomeListPresenter.loadDetail. API and other errors show the message and report
 * updateLoadState(pageIndex, itemIndex, false). Token errors call onLoginExpired instead.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class LoadErrorHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;
    /**
     * pageIndex and itemIndex hold the pys and py given to loadDetail, returned to the view as
     * they are.
     */
    final int pageIndex;
    final int itemIndex;
    LoadErrorHandler(HomeListPresenter presenter, int pageIndex, int itemIndex) {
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
        // Only this path checks attachment; onApiError and onTokenError call getView directly.
        if (!presenter.isViewAttached()) return;
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().updateLoadState(pageIndex, itemIndex, false);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
