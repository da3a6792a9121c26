/*
 * Reports a successful phone bind by hiding loading and passing true, with the server message, to
 * the view.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class PhoneBindSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final PhonePresenter presenter;

    PhoneBindSuccessCallback(PhonePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> result) {
        presenter.getView().hideLoading();
        // Only getMsg reaches the view; the result's data is not read.
        presenter.getView().showBindResult(true, result.getMsg());
    }
}
