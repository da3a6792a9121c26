package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * Errors from loadGoodsByTime show nothing to the user. Only onTokenError touches the view,
 * calling onLoginExpired.
 */
class SilentErrorHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;

    SilentErrorHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        // Silent error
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
