/*
 * After a successful code request, hides loading, starts the 60-second countdown and shows the
 * server message.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class PhoneSendCodeSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final PhonePresenter presenter;

    PhoneSendCodeSuccessCallback(PhonePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> result) {
        presenter.getView().hideLoading();
        // This is the only place the phone countdown starts, after the server has accepted the
        // request.
        presenter.startCountdown();
        presenter.getView().showMessage(result.getMsg());
    }
}
