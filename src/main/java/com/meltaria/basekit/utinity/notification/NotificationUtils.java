/*
 * Reads whether the app's notifications are enabled and opens the system page where the user can
 * change that.
 */
package com.meltaria.basekit.utinity.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/** Whether the app may post notifications, and the system page to change it. */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the app's notification settings, then runs the callback. */
    public static void openNotificationSettings(Context context, Runnable callback) {
        Intent intent;
        // From API 26 the app's own notification page opens directly; older versions get the app
        // details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        // Needed because the context may be an application context rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Runs as soon as the page is launched, not when the user returns; if no activity handles
        // the intent, startActivity throws first and this never runs.
        if (callback != null) {
            callback.run();
        }
    }
}
