package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

/**
 * Success handler for loadFocusAnchors. It hides the loading view and hands the list to the view.
 */
class FocusAnchorListSuccessCallback extends ApiSuccessConsumer<BaseResult<List<UserFocusAnchorListBean>>> {
    final FocusAnchorPresenter presenter;

    FocusAnchorListSuccessCallback(FocusAnchorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<List<UserFocusAnchorListBean>> result) {
        presenter.getView().hideLoading();
        presenter.getView().showAnchors(result.getData());
    }
}
