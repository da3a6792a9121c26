/*
 * Success handler for HomeListPresenter.refreshAnchors. It tells the view that anchors loaded,
 * then hands it the anchor list.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class AnchorListSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeAnchorBean>>> {
    final HomeListPresenter presenter;

    AnchorListSuccessHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeAnchorBean>> res) {
        // Called before showAnchors and for any data, null or empty included, since nothing checks
        // getData.
        presenter.getView().onAnchorsLoaded();
        presenter.getView().showAnchors(res.getData());
    }
}
