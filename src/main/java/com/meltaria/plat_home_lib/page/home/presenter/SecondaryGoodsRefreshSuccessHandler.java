/*
 * Success handler for SecondaryHomeListPresenter.loadMoreGoods. It hides loading, passes the goods
 * to showRefreshedGoods and advances page only when goods arrived.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SecondaryGoodsRefreshSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeGoodsBean>>> {
    final SecondaryHomeListPresenter presenter;

    SecondaryGoodsRefreshSuccessHandler(SecondaryHomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeGoodsBean>> res) {
        presenter.getView().hideLoading();
        presenter.getView().showRefreshedGoods(res.getData());
        // With page 5, a non-empty result moves it to 6, while an empty or null one keeps 5 for
        // the next call.
        if (res.getData() != null && res.getData().size() > 0) {
            presenter.page++;
        }
    }
}
