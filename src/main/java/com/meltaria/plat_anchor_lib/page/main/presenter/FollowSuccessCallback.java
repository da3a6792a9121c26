/*
 * Success handler for the follow request. It hides the loading state and reports the follow value,
 * stored in position, back to the view with true, without reading the response body.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class FollowSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final AnchorDetailPresenterImpl presenter;
    final int position;

    FollowSuccessCallback(AnchorDetailPresenterImpl presenter, int position) {
        this.presenter=presenter;
        this.position=position;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> detailResult) {
        presenter.getView().hideLoading();
        presenter.getView().setFollowed(position, true);

    }
}
