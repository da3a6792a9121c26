/*
 * URL encoding and decoding in UTF-8. Null or empty input gives "" in all three methods, and the
 * two decoders differ only in what they return when decoding fails.
 */
package com.meltaria.basekit.utinity;

import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * url 的编码和解码
 */
public class UrlCodec {

    public static String urlEncode(String plainUrl) {
        String encodedUrl = "";
        if (plainUrl == null || plainUrl.equals("")) {
            return encodedUrl;
        }
        try {
            // URLEncoder form-encodes, turning spaces into "+", so "a b/c" becomes "a+b%2Fc". Any
            // exception returns "".
            encodedUrl = new String(plainUrl.getBytes(), "UTF-8");
            encodedUrl = URLEncoder.encode(encodedUrl, "UTF-8");
        } catch (Exception e) {
            return "";
        }
        return encodedUrl;
    }

    public static String urlDecode(String encodedUrl) {
        String plainUrl = "";

        if (encodedUrl == null || encodedUrl.equals("")) {
            return plainUrl;
        }
        try {
            // On a failure such as "%zz", the stack trace is printed and "" is returned.
            plainUrl = URLDecoder.decode(encodedUrl, "UTF-8");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return plainUrl;
    }

    public static String urlDecodeQuietly(String encodedUrl) {
        if (encodedUrl == null || encodedUrl.equals("")) {
            return "";
        }
        try {
            // On failure, the input comes back unchanged, so "%zz" is returned as "%zz".
            encodedUrl = URLDecoder.decode(encodedUrl, "UTF-8");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return encodedUrl;
    }

}
