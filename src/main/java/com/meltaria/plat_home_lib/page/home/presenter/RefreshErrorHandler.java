/*
 * Error handler for HomeListPresenter.loadDetailPage. API and other errors show the message and
 * report updateRefreshState(pageIndex, itemIndex, false). Token errors call onLoginExpired.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class RefreshErrorHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;
    /**
     * pageIndex and itemIndex are the pys and py given to loadDetailPage.
     */
    final int pageIndex;
    final int itemIndex;

    RefreshErrorHandler(HomeListPresenter presenter, int pageIndex, int itemIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().updateRefreshState(pageIndex, itemIndex, false);
    }

    @Override
    protected void onError(int code, String errorMsg) {
        // The attachment check exists only on this path; the other two callbacks use getView
        // without it.
        if (!presenter.isViewAttached()) return;
        presenter.getView().showToast(errorMsg + "");
        presenter.getView().updateRefreshState(pageIndex, itemIndex, false);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
