/*
 * WebChromeClient that answers every file-picker request from a WebView with one chooser that
 * offers image pickers and any installed camera app. Each entry point stores the WebView's
 * callback in a public field, either the single-Uri filePathCallback or the array
 * filePathCallbacks, then opens the chooser for a result with REQUEST_CODE. The acceptType and
 * capture arguments are not read. Before the chooser opens, a new FileProvider Uri for a camera
 * photo is stored in cameraImageUri. FileChooserHelper later reads these fields to deliver the
 * result and clear the callback.
 */
package com.meltaria.basekit.utinity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileChooserChromeClient extends WebChromeClient {
    Activity activity;
    public ValueCallback<Uri> filePathCallback;
    /**
     * FileChooserHelper matches incoming activity results against this code.
     */
    public static final int REQUEST_CODE = 1;
    public ValueCallback<Uri[]> filePathCallbacks;

    public FileChooserChromeClient(Activity activity){
        this.activity = activity;
    }

    public void launchFileChooser(ValueCallback<Uri> filePathCallback) {
        this.filePathCallback = filePathCallback;
        launchImageChooser();
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    /**
     * Returning true tells the WebView that this client has taken the callback and will invoke it.
     */
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallbacks, WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallbacks = filePathCallbacks;
        launchImageChooser();
        return true;
    }

    public void launchFileChooserAccept(ValueCallback uploadMsg, String acceptType) {
        this.filePathCallback = uploadMsg;
        launchImageChooser();
    }

    public void launchFileChooserCapture(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {
        this.filePathCallback = filePathCallback;
        launchImageChooser();
    }

    /**
     * Replaced on every launch; FileChooserHelper uses it as the chosen file when an OK result
     * carries no usable data.
     */
    public Uri cameraImageUri;

    private void launchImageChooser() {
        // 创建File引用指定的存储目录
        File filesDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MyApp");

        // 如果指定的文件对应的目录不存在,则创建该目录
        if (!filesDir.exists())
            filesDir.mkdirs();
        // The timestamped name gives each launch a new file, for example IMG_<millis>.jpg under
        // the app's Pictures/MyApp, handed to the camera through the manifest's FileProvider.
        cameraImageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider",
                new File(filesDir, "IMG_"+String.valueOf(System.currentTimeMillis())+".jpg"));
        // Builds one explicit copy of the capture intent for each camera activity. Each copy is
        // told to write into cameraImageUri and is granted read and write access to that
        // FileProvider Uri.
        List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = activity.getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent i = new Intent(captureIntent);
            i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            i.setPackage(packageName);
            i.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntents.add(i);
        }
        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
 // 将之前使用相机的Intent对象添加到一组额外的初始Intent数组中
        Intent chooserIntent = Intent.createChooser(i,"Image Chooser");
        // The camera intents appear as extra entries beside the image picker in the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));
        activity.startActivityForResult(chooserIntent, REQUEST_CODE);
    }


}
