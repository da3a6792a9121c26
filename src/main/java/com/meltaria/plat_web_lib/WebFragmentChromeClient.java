/*
 * Chrome client of the web fragment. It keeps the bridge handling of its superclass, copies the
 * page's progress and title into fields of the fragment, and hands file-picking requests to the
 * fragment's listener.
 */
package com.meltaria.plat_web_lib;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.meltaria.plat_web_lib.jsbridge.JSBridge;
import com.meltaria.plat_web_lib.jsbridge.JSBridgeWebChromeClient;

/**
 * 进度、标题，以及交给 fragment 的文件选择
 */
class WebFragmentChromeClient extends JSBridgeWebChromeClient {
    final WebFragment fragment;

    WebFragmentChromeClient(WebFragment fragment, JSBridge jsBridge) {
        super(jsBridge);
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        fragment.progress = newProgress;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        fragment.title = title;
    }

    /**
     * android 5.0系统后使用
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Without a listener it returns false, leaving the request unhandled.
        if (fragment.fileChooserListener == null) {
            return false;
        }
        fragment.fileChooserListener.onShowFileChooser(filePathCallback, fileChooserParams);
        // Returning true means the listener now owns filePathCallback and must answer it, even
        // with null, before the page can open another chooser.
        return true;
    }

    /**
     * android 5.0系统前使用（系统隐藏的回调）
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        // The system finds this method by name, so it carries no override. The capture argument is
        // not passed on.
        if (fragment.fileChooserListener != null) {
            fragment.fileChooserListener.onOpenFileChooser(valueCallback, acceptType);
        }
    }
}
