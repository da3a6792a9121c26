/*
 * Success handler for SecondaryHomeListPresenter.loadDetail. It reports updateLoadState(pageIndex,
 * itemIndex, true) and does not read the returned JsonElement.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class SecondaryLoadSuccessHandler extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final SecondaryHomeListPresenter presenter;
    final int pageIndex;
    final int itemIndex;

    SecondaryLoadSuccessHandler(SecondaryHomeListPresenter presenter, int pageIndex, int itemIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> res) {
        // Any successful response counts, whatever its data holds.
        presenter.getView().updateLoadState(pageIndex, itemIndex, true);
    }
}
