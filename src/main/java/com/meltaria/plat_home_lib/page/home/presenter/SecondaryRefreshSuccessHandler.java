/*
 * Success handler for SecondaryHomeListPresenter.loadDetailPage. It reports
 * updateRefreshState(pageIndex, itemIndex, true) with the indices the request used and ignores the
 * response body.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class SecondaryRefreshSuccessHandler extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final SecondaryHomeListPresenter presenter;
    final int pageIndex;
    final int itemIndex;

    SecondaryRefreshSuccessHandler(SecondaryHomeListPresenter presenter, int pageIndex, int itemIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> res) {
        // The JsonElement in res is not read.
        presenter.getView().updateRefreshState(pageIndex, itemIndex, true);
    }
}
