/*
 * Reports a failed phone-binding request. API and transport errors both become a failed bind
 * result carrying the message, and an expired login goes to onLoginExpired.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class PhoneBindErrorCallback extends ApiErrorConsumer {
    final PhonePresenter presenter;

    PhoneBindErrorCallback(PhonePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().hideLoading();
        // Passing false with the message lets the view show success and failure through the single
        // showBindResult method.
        presenter.getView().showBindResult(false, message);
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showBindResult(false, message);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
        presenter.getView().onLoginExpired();
    }
}
