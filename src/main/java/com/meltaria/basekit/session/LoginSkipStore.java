/*
 * Remembers in private preferences whether the user skipped login on the one-key login page; false
 * when never set.
 */
package com.meltaria.basekit.session;

import android.content.Context;

/** Whether the user chose to skip login on the one-key login page. */
public class LoginSkipStore {

    private static final String PREFS = "login_skip";
    private static final String KEY = "skipped";

    public static void setSkipped(Context context, boolean skipped) {
        // apply writes to disk later, but the in-memory preferences change at once, so an
        // isSkipped call right after already sees the new value.
        context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, skipped).apply();
    }

    public static boolean isSkipped(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }
}
