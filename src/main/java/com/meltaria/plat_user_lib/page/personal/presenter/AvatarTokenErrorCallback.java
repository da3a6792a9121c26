/*
 * Handles a failed upload-token request in ProfileEditPresenter's avatar flow. Every outcome hides
 * the loading view. API errors and general errors also toast the server message, and a token error
 * does nothing more.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class AvatarTokenErrorCallback extends ApiErrorConsumer {
    final ProfileEditPresenter presenter;

    AvatarTokenErrorCallback(ProfileEditPresenter presenter) {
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
