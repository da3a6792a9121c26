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

    }

    @Override
    protected void onError(int i, String s) {
        // Only this failure path reaches the callback, always with null. API and token errors
        // leave a waiting caller without any answer.
        if (callback != null) {
            callback.onError(null);
        }
    }

    @Override
    protected void onTokenError() {

    }
}
