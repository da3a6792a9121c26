/*
 * Success handler for the detail request. It clears the loading state that loadDetail showed and
 * passes the response data, unchecked for null, to the view's showDetail.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class AnchorDetailSuccessCallback extends ApiSuccessConsumer<BaseResult<AnchorDetailBean>> {
    final AnchorDetailPresenterImpl presenter;
    AnchorDetailSuccessCallback(AnchorDetailPresenterImpl presenter) {
        this.presenter=presenter;
    }

    @Override
    protected void onSuccess(BaseResult<AnchorDetailBean> detailResult) {
        presenter.getView().hideLoading();
        presenter.getView().showDetail(detailResult.getData());
    }
}
