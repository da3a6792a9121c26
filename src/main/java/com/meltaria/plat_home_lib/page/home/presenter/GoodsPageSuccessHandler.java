/*
 * Success handler for HomeListPresenter.refreshGoods. It hides loading, shows the first page with
 * the caller's type and readies paging.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class GoodsPageSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeGoodsBean>>> {
    final HomeListPresenter presenter;
    final int type;

    GoodsPageSuccessHandler(HomeListPresenter presenter, int type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeGoodsBean>> res) {
        presenter.getView().hideLoading();
        presenter.getView().showGoods(res.getData(), type);
        // refreshGoods requested page 1, so the next loadMoreGoods asks for page 2. This is set
        // even when the list is empty or null.
        presenter.page = 2;
    }
}
