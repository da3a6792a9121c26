/*
 * Wraps java.net URL decoding and encoding with UTF-8. Any failure prints its stack trace and
 * yields an empty string, so a null argument also comes back as "". SearchHistoryBizImpl uses it
 * for keywords.
 */
package com.meltaria.common.biz.codec;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlCodec {

    /**
     * Url解码编码方式UTF-8，失败返回空串
     */
    public static String decode(String encode) {
        String decode = "";
        try {
            decode = URLDecoder.decode(encode, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return (decode);
    }

    /**
     * Url编码，编码方式UTF-8，失败返回空串
     */
    public static String encode(String url) {
        String encode = "";
        try {
            encode = URLEncoder.encode(url, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return (encode);
    }
}
