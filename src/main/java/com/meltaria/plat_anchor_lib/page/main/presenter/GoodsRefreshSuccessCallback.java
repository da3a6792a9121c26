/*
 * Success handler for a refresh. It replaces the list with the returned goods and sets the
 * presenter's page to 2, because refresh always loads page 1. The next load-more then asks for
 * page 2 even if this result was empty.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class GoodsRefreshSuccessCallback extends ApiSuccessConsumer<BaseResult<List<AnchorGoodsBean>>> {
    final AnchorGoodsPresenterImpl presenter;

    GoodsRefreshSuccessCallback(AnchorGoodsPresenterImpl presenter) {
        this.presenter=presenter;
    }
    @Override
    protected void onSuccess(BaseResult<List<AnchorGoodsBean>> detailResult) {
        presenter.getView().refreshGoods(detailResult.getData());
        presenter.page = 2;
    }
}
