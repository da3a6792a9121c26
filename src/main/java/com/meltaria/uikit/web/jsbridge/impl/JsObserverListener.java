package com.meltaria.uikit.web.jsbridge.impl;

import android.webkit.WebView;

import com.meltaria.uikit.web.jsbridge.Callback;

import org.json.JSONObject;

public interface JsObserverListener {
    /**
     * Receives the WebView, the JSON result and the Callback passed through
     * BridgeImpl.intentCommon.
     */
    void intentCommon(WebView webView, JSONObject result, Callback callback);
}
