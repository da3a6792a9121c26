/*
 * Success path of MyFollowPresenter.unfollow. It ignores the JSON payload, hides the loading view
 * shown before the request, and calls the view's showNoData.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class FollowActionSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final MyFollowPresenter presenter;

    FollowActionSuccessCallback(MyFollowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> data) {
        presenter.getView().hideLoading();
        presenter.getView().showNoData();
    }
}
