/*
 * Wraps the system clipboard for plain text, returning an empty result or doing nothing when the
 * service or a clip is missing.
 */
package com.meltaria.basekit.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** The text on the clipboard ("" when none); setText("") clears it. */
public class ClipboardUtil {

    public static String getText(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip() == null || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        // Only the first item is read. coerceToText turns non-text items into text, and trim turns
        // "  abc\n" into "abc".
        CharSequence text = cm.getPrimaryClip().getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    public static void setText(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            // The clip is labelled "text", and a null argument is stored as an empty string.
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }
}
