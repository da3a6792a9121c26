package com.meltaria.basekit.clipboard;

import android.content.Context;

/** The last clipboard text the app has handled, so the same text is not handled twice. */
public class ClipTextStore {

    private static final String PREFS = "clipboard_cache";
    private static final String KEY = "clip_text";

    public static String load(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void save(Context context, String text) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, text).apply();
    }
}
