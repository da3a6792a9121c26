/*
 * Success handler for SecondaryHomeListPresenter.refreshAnchors. It calls onAnchorsLoaded, then
 * showAnchors with the returned list.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SecondaryAnchorSuccessHandler extends ApiSuccessConsumer<BaseResult<List<HomeAnchorBean>>> {
    final SecondaryHomeListPresenter presenter;

    SecondaryAnchorSuccessHandler(SecondaryHomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<HomeAnchorBean>> res) {
        presenter.getView().onAnchorsLoaded();
        // getData is passed unchecked, so the view must accept a null or empty list.
        presenter.getView().showAnchors(res.getData());
    }
}
