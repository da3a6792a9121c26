/*
 * Handles a failed follow or unfollow from DetailPresenter.followAnchor. It toasts the message and
 * reports the requested status at that row as not applied. A token error goes to the view's
 * login-expired handling instead.
 */
package com.meltaria.plat_details_lib.page.main;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class FollowErrorObserver extends ApiErrorConsumer {

    final DetailPresenter presenter;
    final int position;
    final int status;

    FollowErrorObserver(DetailPresenter presenter, int position, int status) {
        this.presenter = presenter;
        this.position = position;
        this.status = status;
    }

    @Override
    protected void onApiError(int errCode, String errMsg) {
        presenter.getView().showToast(errMsg + "");
        presenter.getView().setFollowState(position, status, false);
    }

    @Override
    protected void onError(int errCode, String errMsg) {
        // Once the view has detached, this path skips both the toast and the state reset.
        if (!presenter.isViewAttached()) {
            return;
        }
        presenter.getView().showToast(errMsg + "");
        presenter.getView().setFollowState(position, status, false);
    }

    @Override
    protected void onTokenError() {
        presenter.getView().onLoginExpired();
    }
}
