// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): only the members this app calls.
// No share service can be reached here: every share fails as it does when the service is out of
// reach, with the SDK's own tip toast and onError on the listener.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/** One share: a platform, the content and the listener told the outcome. */
public class ShareAction {

    static final String TAG = "UMShare";
    static final String ERROR = "错误码：2010 错误信息：分享服务不可用";

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String content;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.content = "web url=" + web.toUrl() + " title=" + web.getTitle() + " description=" + web.getDescription()
                + " thumb=" + (web.getThumbImage() == null ? null : web.getThumbImage().toUrl());
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.content = "image url=" + image.toUrl();
        return this;
    }

    public ShareAction withText(String text) {
        this.content = "text=" + text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Logs what would be sent, then reports the unreachable service. */
    public void share() {
        Log.i(TAG, platform + " " + content);
        if (listener != null) {
            listener.onStart(platform);
        }
        Toast.makeText(activity.getApplicationContext(), "分享失败：" + ERROR, Toast.LENGTH_SHORT).show();
        if (listener != null) {
            listener.onError(platform, new Throwable(ERROR));
        }
    }
}
