/*
 * Error consumer for the update-check request. Every handler is empty, so a failed check shows
 * nothing and calls neither CheckCallback method.
 */
package com.meltaria.netkit.update;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class UpdateCheckErrorObserver extends ApiErrorConsumer {

    final      UpdateManager manager;

    UpdateCheckErrorObserver(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    protected void onApiError(int code, String msg) {

    }

    @Override
    protected void onTokenError() {

    }

    @Override
    protected void onError(int code, String msg) {

    }
}
