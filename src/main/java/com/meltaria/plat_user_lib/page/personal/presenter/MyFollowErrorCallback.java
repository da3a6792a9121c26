package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * Failures report null data for the same page, so showFollows must accept null. Token errors only
 * call onLoginExpired.
 */
class MyFollowErrorCallback extends ApiErrorConsumer {
    final MyFollowPresenter presenter;
    final int position;

    MyFollowErrorCallback(MyFollowPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onApiError(int code, String message) {
        presenter.getView().showFollows(null, position);
    }

    @Override
    protected void onError(int code, String message) {
        presenter.getView().showFollows(null, position);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
