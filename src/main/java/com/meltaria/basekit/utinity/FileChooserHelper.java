/*
 * Delivers the result of the chooser opened by FileChooserChromeClient back to the WebView. The
 * host activity passes its onActivityResult calls through. handleResult answers the array
 * callback, the single-Uri callback gets the returned data Uri, and each callback is cleared after
 * use.
 */
package com.meltaria.basekit.utinity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

public class FileChooserHelper {
    FileChooserChromeClient chromeClient;

    private static FileChooserHelper instance;

    /**
     * The first call fixes the client; later calls return that same helper whatever client they
     * pass.
     */
    public static FileChooserHelper getInstance(FileChooserChromeClient chromeClient) {
        if (instance == null) {
            instance =  new FileChooserHelper(chromeClient);
        }
        return instance;
    }

    public FileChooserHelper(FileChooserChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @TargetApi(1)
    private void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FileChooserChromeClient.REQUEST_CODE){
            if (null == chromeClient.filePathCallbacks) {
                return;
            }
            Uri[] results = null;
            // On an OK result, a missing intent means a camera shot, ClipData means several picked
            // items, and a data string means one picked item. When both ClipData and a data string
            // are present, the single data string replaces the ClipData result.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    results = new Uri[]{chromeClient.cameraImageUri};
                }
                else {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    if (clipData != null) {
                        results = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            results[i] = item.getUri();
                        }
                    }
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }
            }

            // A cancelled pick delivers null, a camera shot returned with an empty intent
            // cameraImageUri. The callback is cleared after answering so it is invoked only once.
            if (results != null) {
                chromeClient.filePathCallbacks.onReceiveValue(results);
                chromeClient.filePathCallbacks = null;
            }
            else{
                // Reached when the result is not OK, or when it is OK but the intent has neither
                // ClipData nor a data string; that OK case falls back to the camera Uri.
                chromeClient.filePathCallbacks.onReceiveValue(resultCode == Activity.RESULT_OK ? new Uri[]{chromeClient.cameraImageUri} : null);
                chromeClient.filePathCallbacks = null;
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignored unless the request code matches and at least one callback is waiting.
        if (requestCode != FileChooserChromeClient.REQUEST_CODE || (chromeClient.filePathCallback == null && chromeClient.filePathCallbacks == null)) return;
        Uri result = null;
        if (intent != null && resultCode == Activity.RESULT_OK) {
            result = intent.getData();
        }
        // The array callback takes priority; the single-Uri callback gets the intent's data for an
        // OK result and null otherwise.
        if (chromeClient.filePathCallbacks != null)
            handleResult(requestCode,resultCode,intent);

        else if (chromeClient.filePathCallback != null){
            chromeClient.filePathCallback.onReceiveValue(result);
            chromeClient.filePathCallback = null;
        }
    }
}
