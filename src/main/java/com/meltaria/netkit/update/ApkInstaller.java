/*
 * Hands a downloaded apk to the system installer. It builds a view intent for the file, using a
 * content URI on Android N and later and a plain file URI below that, and then starts the intent
 * from the given context.
 */
package com.meltaria.netkit.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 调起系统安装界面安装下载好的apk（7.0以上通过 FileProvider 授权读取）
 */
class ApkInstaller {

    static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity, such as the application context, start
        // the installer screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".fileprovider", so a provider with exactly
            // that authority must be declared, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
