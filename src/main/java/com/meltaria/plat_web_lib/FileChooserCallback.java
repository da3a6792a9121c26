/*
 * Routes the web view's file-chooser requests to the owning WebFragment. Each request stores the
 * page's result callback on the fragment and then asks the fragment to launch a picker. The
 * picker's result is later delivered through that stored callback.
 */
package com.meltaria.plat_web_lib;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

class FileChooserCallback implements WebFragment.FileChooserListener {
    final WebFragment fragment;

    FileChooserCallback(WebFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * android 5.0系统前使用
     */
    @Override
    public void onOpenFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {
        this.fragment.fileCallback = valueCallback;
        this.fragment.launchFileChooser(0, null);
    }

    /**
     * android 5.0系统后使用
     */
    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // A pending multi-file callback is answered with null before it is replaced, so the
        // earlier request ends instead of waiting forever.
        if (this.fragment.fileCallbacks != null) {
            this.fragment.fileCallbacks.onReceiveValue(null);
        }
        this.fragment.fileCallbacks = filePathCallback;
        this.fragment.launchFileChooser(1, fileChooserParams);
    }

}
