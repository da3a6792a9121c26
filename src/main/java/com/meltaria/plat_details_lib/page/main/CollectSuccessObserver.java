/*
 * Handles a successful collect-goods request by reporting to the view that the requested status
 * took effect at that row.
 */
package com.meltaria.plat_details_lib.page.main;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class CollectSuccessObserver extends ApiSuccessConsumer<BaseResult<JsonElement>> {

    final DetailPresenter presenter;
    final int position;
    final int status;

    CollectSuccessObserver(DetailPresenter presenter, int position, int status) {
        this.presenter = presenter;
        this.position = position;
        this.status = status;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> response) {
        // The response body is not read; only the position and status captured at request time are
        // passed back, with true.
        presenter.getView().setCollectState(position, status, true);
    }
}
