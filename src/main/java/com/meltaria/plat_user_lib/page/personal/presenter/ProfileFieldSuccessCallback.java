/*
 * Success path of ProfileEditPresenter.saveUserInfo. It ignores the JSON payload, hides the
 * loading view, and reports back the key and value that were sent, so the view updates from its
 * own request rather than from server data.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;
import com.google.gson.JsonElement;

class ProfileFieldSuccessCallback extends ApiSuccessConsumer<BaseResult<JsonElement>> {
    final ProfileEditPresenter presenter;
    final String key;
    final Object value;

    ProfileFieldSuccessCallback(ProfileEditPresenter presenter, String key, Object value) {
        this.presenter = presenter;
        this.key = key;
        this.value = value;
    }

    @Override
    protected void onSuccess(BaseResult<JsonElement> data) {
        presenter.getView().hideLoading();
        presenter.getView().showSaveResult(key, value);
    }
}
