/*
 * Shows short toasts from any thread using the application context that init stores. Messages are
 * dropped silently until init has run, and empty messages are always dropped.
 */
package com.meltaria.basekit.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the main thread with the app context (set by BaseApplication).
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void init(Context ctx) {
        // The application context is kept so the static field does not hold on to an activity; the
        // given context is used only when it has none.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static void show(String msg) {
        // Nothing is shown before init or for a null or empty message.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // On a thread other than main the toast is posted to the main looper, because a toast must
        // be created on a thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }
}
