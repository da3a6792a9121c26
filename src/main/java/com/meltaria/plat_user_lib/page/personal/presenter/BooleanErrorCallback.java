/*
 * Error path for a UserInfoPresenter request. API errors and general errors toast the message,
 * with a null message shown as "null". A token error tells the view the login has expired. No
 * loading view is hidden.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class BooleanErrorCallback extends ApiErrorConsumer {
    final UserInfoPresenter presenter;

    BooleanErrorCallback(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().showToast(message + "");
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().showToast(message + "");
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
