/*
 * Sends plain text straight to one named app through ACTION_SEND, without the system chooser. When
 * that app is not installed, it shows a short toast naming the app. The three public methods
 * differ only in the package name and display name they pass.
 */
package com.meltaria.lib_share;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

/**
 * <p>
 * 直接分享：把文本交给系统分享给对应的 App
 * </p>
 */
public class DirectShareUtil {

    /**
     * The instance is created on the first getInstance call, and class initialization makes that
     * creation thread-safe.
     */
    private static class DirectShareUtilHolder {
        private static final DirectShareUtil instance = new DirectShareUtil();
    }

    public static DirectShareUtil getInstance() {
        return DirectShareUtilHolder.instance;
    }

    private DirectShareUtil() {
    }

    public void shareToQQ(Activity activity, String content) {
        shareText(activity, "com.tencent.mobileqq", "QQ", content);
    }

    public void shareToWeChat(Activity activity, String content) {
        shareText(activity, "com.tencent.mm", "微信", content);
    }

    public void shareToWeibo(Activity activity, String content) {
        shareText(activity, "com.sina.weibo", "微博", content);
    }

    private void shareText(Activity activity, String packageName, String appName, String content) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(packageName);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.getApplicationContext(), "未安装" + appName, Toast.LENGTH_SHORT).show();
        }
    }
}
