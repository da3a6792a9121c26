/*
 * Sends every error type from a goods conversion request to the optional DataCallback, so the
 * caller that passed it learns of the failure; without a listener, errors have no effect here.
 */
package com.meltaria.plat_home_lib.base;

import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.netkit.converter.ApiErrorConsumer;

 class GoodsErrorCallback extends ApiErrorConsumer {
    final BaseHomeMvpActivity activity;
     final DataCallback listener;
     GoodsErrorCallback(BaseHomeMvpActivity activity, DataCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Every failure path reports to the listener, passing null.
     */
    @Override
    protected void onError(int code, String errStr) {
        if (listener != null) {
            listener.onError(null);
        }
    }

    @Override
    protected void onApiError(int code, String errMsg) {
        if (listener != null) {
            listener.onError(null);
        }
    }

    /**
     * Here a token error only reaches the listener, in the same way as the other two paths.
     */
    @Override
    protected void onTokenError() {
        if (listener != null) {
            listener.onError(null);
        }
    }
}
