/*
 * Adds a string entry to a map, skipping a null map or a null or empty key or value.
 */
package com.meltaria.basekit.utinity.common;

import android.text.TextUtils;

import java.util.Map;

public class MapUtils {

    public static void putNonEmpty(Map<String, String> map, String key, String value) {
        if (map == null) {
            return;
        }
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        map.put(key, value);
    }
}
