/*
 * Static helpers for the web screens, none of which keep state between calls. They write the login
 * token as a cookie for a page, extend the user agent with the app's package and version, read a
 * raw query parameter from an address, and append the platform and version parameters to a page
 * address.
 */
package com.meltaria.plat_web_lib.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.base.AppProfile;

/**
 * 网页工具：cookie 同步、UA、url 参数
 */
public class WebUtils {

    /**
     * 登录用户的 token 写入该 url 的 cookie
     */
    public static void syncCookies(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String token = AppProfile.getInstance().getAppToken();
        if (!TextUtils.isEmpty(token)) {
            // Only a token cookie is written. Without a token the existing cookies are left
            // untouched but are still flushed.
            cookieManager.setCookie(url, "token=" + token);
        }
        // flush writes the cookie store to persistent storage.
        cookieManager.flush();
    }

    /**
     * 在系统 UA 后加上 App 的包名和版本
     */
    public static String buildUserAgent(Activity activity, String userAgent) {
        String versionName = "";
        try {
            versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package info is not found, the version stays empty and the suffix ends in a bare
        // slash.
        return userAgent + " " + activity.getPackageName() + "/" + versionName;
    }

    /**
     * url 中参数 name 的值（未解码），也读 # 之后的参数
     */
    public static String getUrlParam(String url, String name) {
        if (TextUtils.isEmpty(url) || url.indexOf('?') < 0) {
            return null;
        }
        // Splitting on both & and # also reads parameters after the fragment mark: for
        // "a?x=1#y=2", the name y yields "2". The first match wins and its value is not decoded.
        for (String pair : url.substring(url.indexOf('?') + 1).split("[&#]")) {
            int index = pair.indexOf('=');
            // index > 0 skips pairs without a key, such as "=v", and pairs without '=', such as a
            // bare "flag".
            if (index > 0 && pair.substring(0, index).equals(name)) {
                return pair.substring(index + 1);
            }
        }
        return null;
    }

    /**
     * 给页面地址加上 App 参数：平台、版本
     */
    public static String appendNativeParams(String url) {
        // Uses & when the address already has a query, e.g. "p?a=1" becomes "p?a=1&platform=…".
        // Only the version value is encoded.
        return url + (url.contains("?") ? "&" : "?")
                + "platform=" + BaseConfig.PLATFORM
                + "&version=" + Uri.encode(AppProfile.getInstance().getAppVersionName());
    }
}
