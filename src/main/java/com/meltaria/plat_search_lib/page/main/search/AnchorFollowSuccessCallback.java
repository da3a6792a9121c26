/*
 * Reports a successful follow for one anchor row. It hides the loading indicator and calls
 * updateFollowState with success true and the position and state captured from followAnchor. The
 * response body is not read.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class AnchorFollowSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
        final SearchAnchorController presenter;
        final int position;
        final int followState;

        AnchorFollowSuccessCallback(SearchAnchorController presenter, int position, int followState) {
            this.presenter = presenter;
            this.position = position;
            this.followState = followState;
        }

        @Override
        protected void onSuccess(BaseResult<JsonElement> res) {
            presenter.getView().hideLoading();
            presenter.getView().updateFollowState(position, true, followState);
        }
    }
