/*
 * Success handler for HomeListPresenter.loadDetailPage. It reports updateRefreshState(pageIndex,
 * itemIndex, true) with the same indices the request used.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class RefreshSuccessHandler extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final HomeListPresenter presenter;
    final int pageIndex;
    final int itemIndex;

    RefreshSuccessHandler(HomeListPresenter presenter, int pageIndex, int itemIndex) {
        this.presenter = presenter;
        this.pageIndex = pageIndex;
        this.itemIndex = itemIndex;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> res) {
        // The response data is not inspected; any success marks the item as refreshed.
        presenter.getView().updateRefreshState(pageIndex, itemIndex, true);
    }
}
