package com.meltaria.basekit.image;

import android.text.TextUtils;

/**
 * Image address helpers. The goods pictures come from the Taobao image CDN, which serves a scaled
 * copy when a size suffix is appended; the app uses one size, named four ways by its callers.
 */
public class ImageUrl {

    public static final String GOODS_NORMAL = "_310x310.jpg";
    public static final String GOODS_RECOMMEND = GOODS_NORMAL;
    public static final String mediumSuffix = GOODS_NORMAL;
    public static final String smallSuffix = GOODS_NORMAL;

    /** Protocol-relative addresses ("//host/path") get "http:"; others stay as they are. */
    public static String toHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url.startsWith("//") ? "http:" + url : url;
    }

    /** The address with the size suffix, for CDN images that take one. */
    public static String withSuffix(String url, String suffix) {
        String http = toHttpUrl(url);
        if (TextUtils.isEmpty(suffix) || !http.contains("alicdn.com") || http.endsWith(suffix)) {
            return http;
        }
        return http + suffix;
    }
}
