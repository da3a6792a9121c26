/*
 * Sends a result back to the page by running JavaScript in the WebView that made the bridge call.
 * The reply is tagged with the port the page gave, so the page can match it to its request.
 */
package com.meltaria.plat_web_lib.jsbridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * 把 Java 端结果回给页面：JSBridge.onFinish(port, json)
 */
public class Callback {

    /**
     * Posting to the main looper lets apply be called from any thread, since a WebView must be
     * used on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Weak, so a pending reply does not keep a closed page alive. Replies to a collected view are
     * dropped.
     */
    private final WeakReference<WebView> webViewRef;

    private final String port;

    public Callback(WebView webView, String port) {
        this.webViewRef = new WeakReference<>(webView);
        this.port = port;
    }

    public void apply(JSONObject jsonObject) {
        // The JSON is inserted as a literal object, e.g. port 3 and {"a":1} give
        // JSBridge.onFinish('3', {"a":1}).
        final String execJs = "javascript:JSBridge.onFinish('" + port + "', " + jsonObject + ")";
        handler.post(() -> {
            WebView webView = webViewRef.get();
            if (webView != null) {
                webView.loadUrl(execJs);
            }
        });
    }
}
