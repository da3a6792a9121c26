/*
 * Success handler for HomeListPresenter.loadMoreGoods. It hides loading, appends the new goods and
 * moves the shared page counter forward.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class GoodsAppendSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeGoodsBean>>> {
    final HomeListPresenter presenter;

    GoodsAppendSuccessHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeGoodsBean>> res) {
        presenter.getView().hideLoading();
        presenter.getView().appendGoods(res.getData());
        // page advances only for a non-empty list. With page 3, an empty result keeps it at 3, so
        // the next loadMoreGoods asks for page 3 again.
        if (res.getData() != null && res.getData().size() > 0) {
            presenter.page += 1;
        }
    }
}
