package com.meltaria.basekit.utinity.format;

import android.text.TextUtils;

import com.meltaria.basekit.utinity.c.NumberUtil;

import java.util.List;

public class FormatUtils {

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }

    /** The phone number with its middle digits masked (NumberUtil.maskPhoneNumber). */
    public static String formatPhone(String phone) {
        return NumberUtil.maskPhoneNumber(phone);
    }

    public static String join(List<String> items, String separator) {
        return items == null ? "" : TextUtils.join(separator, items);
    }
}
