/*
 * After the server accepts a code request, hides loading, starts the account countdown and shows
 * the server message.
 */
package com.meltaria.plat_user_lib.page.account.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class SendCodeSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final AccountPresenter presenter;

    SendCodeSuccessCallback(AccountPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> result) {
        presenter.getView().hideLoading();
        // The countdown starts only here, so a failed request leaves the view without a countdown.
        presenter.startCountdown();
        presenter.getView().showMessage(result.getMsg());
    }
}
