/*
 * Handles a failed load-more request. No path here changes page, so a retry asks for the same page
 * again.
 */
package com.meltaria.plat_details_lib.page.main;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class NextPageErrorObserver extends ApiErrorConsumer {

    final DetailPresenter presenter;

    NextPageErrorObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int errCode, String errMsg) {
        // A server error only shows a toast and leaves the list already on screen as it is.
        presenter.getView().showToast(errMsg + "");
    }

    @Override
    protected void onError(int errCode, String errMsg) {
        // Other errors put the view into its error state, without a toast.
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
