/*
 * Success handler for a load-more request that appends the returned goods and advances the
 * presenter's page only when at least one item came back.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class GoodsLoadMoreSuccessCallback extends ApiSuccessConsumer<BaseResult<List<AnchorGoodsBean>>> {
    final AnchorGoodsPresenterImpl presenter;

    GoodsLoadMoreSuccessCallback(AnchorGoodsPresenterImpl presenter) {
        this.presenter=presenter;
    }
    @Override
    protected void onSuccess(BaseResult<List<AnchorGoodsBean>> detailResult) {
        presenter.getView().appendGoods(detailResult.getData());
        // An empty or null list keeps page, so a later load-more asks for the same page again.
        // appendGoods still receives a null list as it is.
        if(detailResult.getData()!=null && detailResult.getData().size()>0){
            presenter.page += 1;
        }
    }
}
