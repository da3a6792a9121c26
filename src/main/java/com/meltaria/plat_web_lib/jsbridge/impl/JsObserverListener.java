/*
 * Declares one callback method that takes a WebView, a JSONObject payload and a Callback.
 */
package com.meltaria.plat_web_lib.jsbridge.impl;

import android.webkit.WebView;

import com.meltaria.plat_web_lib.jsbridge.Callback;

import org.json.JSONObject;

public interface JsObserverListener {
    void intentCommon(WebView webView, JSONObject result, Callback callback);
}
