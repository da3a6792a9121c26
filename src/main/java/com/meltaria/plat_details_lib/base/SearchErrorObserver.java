/*
 * Failure hooks for the clipboard goods search; every override here does nothing, and the
 * clipboard text saved before the request stays stored.
 */
package com.meltaria.plat_details_lib.base;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchErrorObserver extends ApiErrorConsumer {
    final BaseDetailsMvpActivity activity;

    SearchErrorObserver(BaseDetailsMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onApiError(int i, String s) {

    }

    @Override
    protected void onError(int i, String s) {

    }

    @Override
    protected void onTokenError() {

    }
}
