package com.meltaria.uikit.web.jsbridge.impl;

import android.webkit.WebView;

import com.meltaria.uikit.web.jsbridge.Callback;
import com.meltaria.uikit.web.jsbridge.IBridge;

import org.json.JSONObject;

public class BridgeImpl implements IBridge {
    /**
     * Forwards the arguments unchanged. A null listener throws NullPointerException.
     */
    public static void intentCommon(JsObserverListener listener, WebView webView, JSONObject result,
                                    Callback function) {
        listener.intentCommon(webView, result, function);
    }
}
