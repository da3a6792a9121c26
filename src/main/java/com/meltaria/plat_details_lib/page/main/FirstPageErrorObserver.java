/*
 * Handles a failed first-page detail load. Server errors put the view into its error state and
 * toast the message. Other errors only set the error state, and token errors go to login-expired
 * handling.
 */
package com.meltaria.plat_details_lib.page.main;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class FirstPageErrorObserver extends ApiErrorConsumer {

    final DetailPresenter presenter;

    FirstPageErrorObserver(DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int errCode, String errMsg) {
        presenter.getView().onError(null);
        presenter.getView().showToast(errMsg + "");
    }

    @Override
    protected void onError(int errCode, String errMsg) {
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
