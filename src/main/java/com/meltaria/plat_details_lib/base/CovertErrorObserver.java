package com.meltaria.plat_details_lib.base;

import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.netkit.converter.ApiErrorConsumer;

class CovertErrorObserver extends ApiErrorConsumer {
    final BaseDetailsMvpActivity activity;
    final DataCallback callback;

    CovertErrorObserver(BaseDetailsMvpActivity activity, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onApiError(int i, String s) {
        if (callback != null) {
            callback.onError(null);
        }
    }

    @Override
    protected void onError(int i, String s) {
        // Every failure path reaches the callback, always with null. API and token errors
        // also give a waiting caller an answer.
        if (callback != null) {
            callback.onError(null);
        }
    }

    @Override
    protected void onTokenError() {
        if (callback != null) {
            callback.onError(null);
        }
    }
}
