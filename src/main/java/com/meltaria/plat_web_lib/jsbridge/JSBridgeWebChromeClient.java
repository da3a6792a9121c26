package com.meltaria.plat_web_lib.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JSBridgeWebChromeClient extends WebChromeClient {


    /**
     * May be null, and then onJsPrompt skips the bridge call.
     */
    JSBridge jsBridge;

    public JSBridgeWebChromeClient(){
        setJsBridge(null);
    }

    public JSBridgeWebChromeClient(JSBridge jsBridge){
        setJsBridge(jsBridge);
    }

    public JSBridge getJsBridge() {
        return jsBridge;
    }

    public void setJsBridge(JSBridge jsBridge) {
        this.jsBridge = jsBridge;
    }


    /**
     * @param view WebView 对象
     * @param url 网页链接
     * @param message js 提供的信息
     * @param defaultValue 默认值
     * @param result JsPromptResult，可通过方法 confirm 传值给 js
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // The prompt message goes to the bridge, and its return value is handed back to the page
        // as the prompt's result.
        if (getJsBridge() != null)
            result.confirm(getJsBridge().callJava(view, message));
        else
            result.cancel();
        // Returning true means the default prompt dialog is never shown, even when no bridge is
        // set.
        return true;
    }

}
