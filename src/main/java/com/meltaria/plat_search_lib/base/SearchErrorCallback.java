/*
 * Error consumer for the clipboard keyword search that ignores every kind of failure, so a failed
 * search shows nothing and leaves the clipboard untouched.
 */
package com.meltaria.plat_search_lib.base;

import com.meltaria.netkit.converter.ApiErrorConsumer;

class SearchErrorCallback extends ApiErrorConsumer {
    final BaseSearchMvpActivity activity;

    SearchErrorCallback(BaseSearchMvpActivity activity) { this.activity = activity; }

    @Override
    protected void onError(int code, String msg) {}

    @Override
    protected void onApiError(int code, String msg) {}

    @Override
    protected void onTokenError() {}
}
