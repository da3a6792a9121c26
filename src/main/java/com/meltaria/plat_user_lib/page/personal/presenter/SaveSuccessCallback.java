/*
 * Success path of GoodsPresenter.collectGoods. It hides the loading view and calls
 * onCollectSuccess, ignoring the JSON payload of the result.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class SaveSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final GoodsPresenter presenter;

    SaveSuccessCallback(GoodsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> data) {
        presenter.getView().hideLoading();
        presenter.getView().onCollectSuccess();
    }
}
