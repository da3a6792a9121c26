/*
 * Error path of MyFollowPresenter.unfollow. Every case hides the loading view shown before the
 * request. API errors and general errors toast the server message, and a token error shows nothing
 * further.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class FollowActionErrorCallback extends ApiErrorConsumer {
    final MyFollowPresenter presenter;

    FollowActionErrorCallback(MyFollowPresenter presenter) {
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
