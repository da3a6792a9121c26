/*
 * Error consumer for the privilege request from covertAndJump; plain, API and token errors are
 * handled alike, their code and message are dropped, and with no listener a failure has no visible
 * effect.
 */
package com.meltaria.plat_search_lib.base;

import com.meltaria.netkit.converter.ApiErrorConsumer;

/**
 * Every failure reaches the listener, always with null.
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
        protected void onApiError(int code, String msg) { if (listener != null) listener.onError(null); }
        @Override
        protected void onTokenError() { if (listener != null) listener.onError(null); }
}
