// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): only the members this app calls.
package com.umeng.socialize.bean;

/** The share platforms the app names. */
public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA, WEIXIN_CIRCLE, QZONE
}
