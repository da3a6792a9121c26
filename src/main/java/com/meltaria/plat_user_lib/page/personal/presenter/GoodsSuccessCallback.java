/*
 * Success path of GoodsPresenter.requestGoods. It passes the result's goods list, together with
 * the page number it was built with, to showGoods. No loading view is touched, because
 * requestGoods shows none.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.ArrayList;

class GoodsSuccessCallback extends ApiSuccessConsumer<BaseResult<ArrayList<HomeGoodsBean>>> {
    final GoodsPresenter presenter;
    final int position;

    GoodsSuccessCallback(GoodsPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    protected void onSuccess(BaseResult<ArrayList<HomeGoodsBean>> data) {
        presenter.getView().showGoods(data.getData(), position);
    }
}
