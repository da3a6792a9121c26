package com.meltaria.basekit.utinity.d;

import com.meltaria.basekit.utinity.c.NumberUtil;

/** Names for uploaded files. */
public class FileSize {

    /** A new upload key under the given folder, e.g. "img/1700000000000_a1B2c3". */
    public static String getFileKey(String folder) {
        return folder + "/" + System.currentTimeMillis() + "_" + NumberUtil.randomAlphanumeric(6);
    }
}
