package com.meltaria.plat_user_lib.page.personal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the authorisation pages inside the screen's web view and ends the pull-to-refresh once a
 * page has loaded.
 */
class TbAuthWebViewClient extends WebViewClient {
    final TbAuthActivity activity;

    TbAuthWebViewClient(TbAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.pageLoaded = true;
        activity.hideLoading();
        activity.refreshLayout.finishRefresh();
    }
}
