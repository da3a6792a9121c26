/*
 * Passes a WebView, a JSON result and a Callback straight to a JsObserverListener through a static
 * method, so callers need no BridgeImpl instance.
 */
package com.meltaria.plat_web_lib.jsbridge.impl;

import android.webkit.WebView;

import com.meltaria.plat_web_lib.jsbridge.Callback;
import com.meltaria.plat_web_lib.jsbridge.IBridge;

import org.json.JSONObject;

/**
 * Holds no state, and its only member is the static method below.
 */
public class BridgeImpl implements IBridge {
    /**
     * Forwards the arguments unchanged. A null listener throws NullPointerException.
     */
    public static void intentCommon(JsObserverListener listener, WebView webView, JSONObject result,
                                    Callback function) {
        listener.intentCommon(webView, result, function);
    }
}
