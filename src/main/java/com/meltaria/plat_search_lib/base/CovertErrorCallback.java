package com.meltaria.plat_search_lib.base;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * Only onError reaches the listener, and always with null. API and token errors leave the listener
 * without any call.
 */
class CovertErrorCallback extends ApiErrorConsumer {
        final BaseSearchMvpActivity activity;
        final com.meltaria.basekit.callback.DataCallback listener;
        CovertErrorCallback(BaseSearchMvpActivity activity, com.meltaria.basekit.callback.DataCallback listener) {
            this.activity = activity;
            this.listener = listener;
        }
        @Override
        protected void onError(int code, String msg) { if (listener != null) listener.onError(null); }
        @Override
        protected void onApiError(int code, String msg) {}
        @Override
        protected void onTokenError() {}
}
