/*
 * Handles a failed follow request for one anchor row. Each error path tells the view the follow
 * failed by calling updateFollowState with success false. It uses the position and follow state
 * captured when followAnchor subscribed.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class AnchorFollowErrorCallback extends ApiErrorConsumer {
        final SearchAnchorController presenter;
        final int position;
        final int followState;

        AnchorFollowErrorCallback(SearchAnchorController presenter, int position, int followState) {
            this.presenter = presenter;
            this.position = position;
            this.followState = followState;
        }

        @Override
        protected void onApiError(int code, String message) {
            // "" + message turns a null message into the text "null" instead of passing null to
            // showToast.
            presenter.getView().showToast("" + message);
            presenter.getView().updateFollowState(position, false, followState);
        }

        @Override
        protected void onError(int code, String message) {
            // This path checks for a detached view and, when there is none, skips both the toast
            // and the state update.
            if (!presenter.isViewAttached()) return;
            presenter.getView().showToast("" + message);
            presenter.getView().updateFollowState(position, false, followState);
        }

        @Override
        protected void onTokenError() {
            presenter.getView().onLoginExpired();
            presenter.getView().updateFollowState(position, false, followState);
        }
    }
