/*
 * Success path of ProfileEditPresenter.loadTags. It hides the loading view and passes the result's
 * list of tag strings to showTags unchanged.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.ArrayList;

class TagListSuccessCallback extends ApiSuccessConsumer<BaseResult<ArrayList<String>>> {
    final ProfileEditPresenter presenter;

    TagListSuccessCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<ArrayList<String>> data) {
        presenter.getView().hideLoading();
        presenter.getView().showTags(data.getData());
    }
}
