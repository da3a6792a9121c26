/*
 * Error path of ProfileEditPresenter.saveUserInfo. Every case hides the loading view. API errors
 * and general errors toast the server message, and a token error shows nothing, so an expired
 * login leaves no visible message.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class ProfileFieldErrorCallback extends ApiErrorConsumer {
    final ProfileEditPresenter presenter;

    ProfileFieldErrorCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showToast(message);
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().hideLoading();
        presenter.getView().showToast(message);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().hideLoading();
    }
}
