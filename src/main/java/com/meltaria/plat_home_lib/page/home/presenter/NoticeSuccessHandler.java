/*
 * Success handler for HomeListPresenter.loadGoodsByTime. It passes the returned string, null
 * included, to showNotice.
 */
package com.meltaria.plat_home_lib.page.home.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class NoticeSuccessHandler extends ApiSuccessConsumer<BaseResult<String>> {
    final HomeListPresenter presenter;

    NoticeSuccessHandler(HomeListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<String> res) {
        presenter.getView().showNotice(res.getData());
    }
}
