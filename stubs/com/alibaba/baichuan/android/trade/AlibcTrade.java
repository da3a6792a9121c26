/*
 * Stand-in for Alibaba Baichuan's trade entry (see AlibcTradeSDK). Given the app's WebView, the
 * page is loaded in it as the SDK does (the page itself then needs the network); to open it in
 * the Taobao app, the trade service is unreachable: it reports failure and opens nothing.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {
    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> trackParams, AlibcTradeCallback callback) {
        if (webView != null) {
            webView.setWebViewClient(webViewClient);
            webView.setWebChromeClient(webChromeClient);
            webView.loadUrl(url);
            return 0;
        }
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(AlibcTradeSDK.ERROR_NETWORK, "网络不可用，百川服务无法连接"));
        return -1;
    }
}
