/*
 * Success handler for SecondaryHomeListPresenter.refreshGoodsList. It hides loading, appends the
 * received goods and advances the shared page.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SecondaryGoodsAppendSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeGoodsBean>>> {
    final SecondaryHomeListPresenter presenter;

    SecondaryGoodsAppendSuccessHandler(SecondaryHomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeGoodsBean>> res) {
        presenter.getView().hideLoading();
        presenter.getView().appendGoods(res.getData());
        // This runs with no emptiness check. A refresh that requested page 4 leaves page at 5 even
        // if nothing came back.
        presenter.page++;
    }
}
