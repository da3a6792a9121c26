/*
 * Error path of ProfileEditPresenter.loadTags. Every case hides the loading view. API errors and
 * general errors toast the server message, and a token error shows nothing, so showTags is not
 * called.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class TagListErrorCallback extends ApiErrorConsumer {
    final ProfileEditPresenter presenter;

    TagListErrorCallback(ProfileEditPresenter presenter) {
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
