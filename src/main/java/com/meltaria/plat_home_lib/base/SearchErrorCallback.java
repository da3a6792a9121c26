/*
 * Error consumer for the keyword search; all three failure paths are empty, so a failed search
 * shows nothing to the user.
 */
package com.meltaria.plat_home_lib.base;

import com.meltaria.netkit.converter.ApiErrorConsumer;

 class SearchErrorCallback extends ApiErrorConsumer {
    final BaseHomeMvpActivity activity;

     SearchErrorCallback(BaseHomeMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onError(int code, String errStr) {

    }

    @Override
    protected void onTokenError() {

    }

    @Override
    protected void onApiError(int code, String errMsg) {

    }
}
