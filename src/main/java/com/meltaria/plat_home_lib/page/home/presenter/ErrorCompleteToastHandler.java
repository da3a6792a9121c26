/*
 * Error handler for HomeListPresenter.refreshGoods. It does what ErrorCompleteHandler does, except
 * that for API errors onError(null) runs before the toast.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class ErrorCompleteToastHandler extends ApiErrorConsumer {
    final HomeListPresenter presenter;

    ErrorCompleteToastHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String errorMsg) {
        // onError comes first here, which is the opposite order from ErrorCompleteHandler.
        presenter.getView().onError(null);
        presenter.getView().showToast(errorMsg + "");
    }

    @Override
    protected void onError(int code, String errorMsg) {
        presenter.getView().onError(null);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
