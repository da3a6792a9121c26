/*
 * Failure handler for the follow request. Every error path calls setFollowed with false, and
 * position holds the follow value the presenter passed in. API and other errors toast the message,
 * while token errors call onLoginExpired instead.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class FollowErrorCallback extends ApiErrorConsumer {
    final AnchorDetailPresenterImpl presenter;
    final int position;
    FollowErrorCallback(AnchorDetailPresenterImpl presenter, int position) {
        this.presenter=presenter;
        this.position=position;
    }

    @Override
    protected void onApiError(int errCode, String errorMessage) {
        presenter.getView().showToast("" + errorMessage);
        presenter.getView().setFollowed(position, false);
    }

    @Override
    protected void onError(int errCode, String errorMessage) {
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showToast("" + errorMessage);
        presenter.getView().setFollowed(position, false);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
        presenter.getView().setFollowed(position, false);
    }
}
