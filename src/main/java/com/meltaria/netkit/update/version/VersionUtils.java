/*
 * Helpers for dot-separated version strings: join and split convert between a list of parts and a
 * string, and compareVersion orders two versions part by part.
 */
package com.meltaria.netkit.update.version;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VersionUtils {

    public static final String DEFAULT_SEPARATOR = ".";

    /** 根据指定分隔符将集合拼接成字符串 */
    public static String join(List<String> list, String separator) {
        if (TextUtils.isEmpty(separator)) {
            separator = DEFAULT_SEPARATOR;
        }

        String result = "";

        if (list != null && list.size() > 0) {
            for (String item : list) {
                // An empty result means the item is taken without a separator, so an empty leading
                // item is dropped, e.g. ["", "2"] joins to "2".
                if (TextUtils.isEmpty(result)) {
                    result = item;
                } else {
                    result = result.concat(separator).concat(item);
                }
            }

        }
        return result;
    }

    /** 根据指定分隔符将字符串分割成string集合 */
    public static List<String> split(String str, String separator) {
        if (TextUtils.isEmpty(separator)) {
            // String.split 按正则匹配，默认的点号需要转义
            separator = "\\.";
        }

        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(str)) {
            String[] array = str.split(separator);
            if (array != null && array.length > 0) {
                // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add
                // or remove items; empty input instead returns a growable ArrayList.
                list = Arrays.asList(array);
            }
        }

        return list;
    }

    /**
     * 比较两个版本号的大小
     *
     * @param v1 新版本号
     * @param v2 老版本号
     * @return 1（第一个版本号大）;
     */
    public static int compareVersion(String v1, String v2) {
        // Null or empty on either side counts as equal.
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return 0;
        }

        if (v1.equals(v2)) {
            return 0;
        }

        String[] s1 = v1.split("\\.");
        String[] s2 = v2.split("\\.");

        int len = Math.min(s1.length, s2.length);

        int diff = 0;
        int i = 0;
        for (; i < len; ++i) {
            // Parts compare as integers, so 1.10 is newer than 1.9.
            diff = Integer.parseInt(s1[i]) - Integer.parseInt(s2[i]);
            if (diff != 0) {
                break;
            }
        }
        // When the shared parts are equal, any nonzero part left in the longer version decides, so
        // 1.2.0 equals 1.2 and 1.2.1 beats 1.2.
        if (diff == 0) {
            for (int j = i; j < s1.length; ++j) {
                if (Integer.parseInt(s1[j]) > 0) {
                    return 1;
                }
            }

            for (int j = i; j < s2.length; ++j) {
                if (Integer.parseInt(s2[j]) > 0) {
                    return -1;
                }
            }

            return 0;
        }
        if (diff > 0) {
            return 1;
        }
        return -1;
    }
}
