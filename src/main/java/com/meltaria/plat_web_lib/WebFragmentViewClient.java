/*
 * Each time a page finishes loading, marks the fragment's page as loaded and ends its
 * pull-to-refresh. URL loading itself keeps WebView's default handling.
 */
package com.meltaria.plat_web_lib;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面加载完成：标记已加载，结束下拉刷新
 */
class WebFragmentViewClient extends WebViewClient {
    final WebFragment fragment;

    WebFragmentViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.isLoaded = true;
        fragment.refreshLayout.finishRefresh();
    }
}
