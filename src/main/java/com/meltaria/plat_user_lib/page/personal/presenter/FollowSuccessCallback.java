/*
 * Success path of FocusAnchorPresenter.followAnchor. It hides the hint shown before the request
 * and passes the whole BaseResult, not just its data, to showFollowResult.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class FollowSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final FocusAnchorPresenter presenter;

    FollowSuccessCallback(FocusAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> data) {
        presenter.getView().hideHint();
        presenter.getView().showFollowResult(data);
    }
}
