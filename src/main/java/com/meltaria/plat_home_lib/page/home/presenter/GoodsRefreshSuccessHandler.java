/*
 * Success handler for HomeListPresenter.refreshRecommendedGoods. It hides loading and passes the
 * recommended goods to showRefreshedGoods, leaving page unchanged.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class GoodsRefreshSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeGoodsBean>>> {
    final HomeListPresenter presenter;

    GoodsRefreshSuccessHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeGoodsBean>> res) {
        presenter.getView().hideLoading();
        presenter.getView().showRefreshedGoods(res.getData());
    }
}
