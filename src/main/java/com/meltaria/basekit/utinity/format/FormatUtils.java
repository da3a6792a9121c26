/*
 * Formats strings with the default locale, and joins lists so that a null list gives an empty
 * string.
 */
package com.meltaria.basekit.utinity.format;

import android.text.TextUtils;

import java.util.List;

public class FormatUtils {

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    public static String join(List<String> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }
}
