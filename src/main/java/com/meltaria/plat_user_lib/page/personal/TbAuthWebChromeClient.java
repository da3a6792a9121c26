/*
 * Turns web view events into TbAuthActivity state. A JavaScript alert shows its message as a
 * toast, destroys authWeb and finishes the activity. Progress updates hide the loading view until
 * pageLoaded is set. An error-like title marks the page loaded and reports an error to the
 * activity.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.meltaria.basekit.toast.ToastUtils;

class TbAuthWebChromeClient
        extends WebChromeClient {
    final TbAuthActivity activity;

    TbAuthWebChromeClient(TbAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null to the toast.
        ToastUtils.show(message + "");
        activity.authWeb.destroy();
        // Cancelling the JsResult and returning true tells the WebView the alert was handled, so
        // no native dialog opens.
        result.cancel();
        activity.finish();
        return true;

    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Runs on every progress step, so hideLoading can be called many times before pageLoaded
        // turns true.
        if (!activity.pageLoaded) {
            activity.hideLoading();
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Error pages are recognised only by title text. Setting pageLoaded stops
        // onProgressChanged from calling hideLoading again.
        if (title.contains("404") || title.contains("500") || title.contains("Error")) {
            activity.pageLoaded = true;
            activity.onError(null);
        }
    }
}
