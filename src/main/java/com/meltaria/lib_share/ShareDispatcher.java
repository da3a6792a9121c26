/*
 * Routes share requests according to a mode held in a process-wide singleton. In MODE_HELPER, web
 * and text requests go to ShareHelper's Umeng-based methods, which report to no-op listeners. In
 * MODE_DIRECT, the default, they are flattened into one text and handed to DirectShareUtil for
 * each platform. Platform codes are 1 QQ, 2 WeChat, 3 Weibo, 4 WeChat Moments and 5 QQ Zone. In
 * direct mode, code 4 goes through the WeChat text share and code 5 only shows a toast.
 * shareBitmap ignores the mode. Because the mode lives on the singleton, a setMode call affects
 * every later call.
 */
package com.meltaria.lib_share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * <p>
 * 分享逻辑分发器
 * </p>
 */
public class ShareDispatcher {

    // 分享模式
    public static final int MODE_DIRECT = 0; // 直接分享（快捷分享逻辑）
    /**
     * Any value other than MODE_HELPER, including unknown ints, takes the direct branch in share,
     * shareWithImage and shareText.
     */
    public static final int MODE_HELPER = 1; // 通过ShareHelper分享

    // 分享模式：
    // （0）直接分享，
    // （1）通过ShareHelper分享
    private int mode = MODE_DIRECT;

    /**
     * Holder idiom giving one lazily created instance.
     */
    private static class ShareDispatcherHolder{
        private static final ShareDispatcher instance = new ShareDispatcher();
    }

    public static ShareDispatcher getInstance() {
        return ShareDispatcherHolder.instance;
    }

    private ShareDispatcher() {
    }

    // 设置分享模式
    public ShareDispatcher setMode(int mode) {
        // The value is stored without validation. Returning this allows chaining, as in
        // getInstance().setMode(MODE_HELPER).share(...).
        this.mode = mode;
        return this;
    }

    /**
     * 通用的处理分享事宜（2）
     * @param context
     * @param platform
     * @param url
     * @param title
     * @param summary
     */
    public void share(Activity context, int platform, String url, String title, String summary) {
        // An empty or null url drops the request in both modes.
        if (TextUtils.isEmpty(url)) return;
        if ((mode == MODE_HELPER)) {
            // The helper path shares a web link card without a thumbnail.
            ShareHelper.getInstance().shareWebNoImage(context, platform, url, title, summary);
        } else { // 直接分享快捷逻辑
            // The summary and url are joined with a newline. Title "A", summary "B" and url "u"
            // give "A\nB\nu", and a null title prints as "null".
            String content = title + "\n" + summary + "\n" + url;
            // Codes outside 1 to 5 match no case, so nothing is shared and no message is shown.
            switch (platform) {
                case 1: // QQ
                    DirectShareUtil.getInstance().shareToQQ(context, content);
                    break;
                case 2: // 微信
                    DirectShareUtil.getInstance().shareToWeChat(context, content);
                    break;
                case 3: // 微博
                    DirectShareUtil.getInstance().shareToWeibo(context, content);
                    break;
                case 4: // 朋友圈
                    DirectShareUtil.getInstance().shareToWeChat(context, content);
                    break;
                case 5: // QQ空间
                    // QQ Zone has no direct text route: the user sees a short toast and nothing is
                    // shared.
                    Toast.makeText(context.getApplicationContext(), "暂不支持", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 通用的处理分享带图事宜
     * @param context
     * @param platform
     * @param url
     * @param title
     * @param summary
     */
    public void shareWithImage(Activity context, int platform, String url, String title, String summary, String imageUrl) {
        if (TextUtils.isEmpty(url)) return;
        if ((mode == MODE_HELPER)) {
            // In helper mode the image url becomes the web thumbnail, and the result goes to a
            // no-op listener.
            ShareHelper.getInstance().shareWebDefaultListener(context, platform, url, title, summary, imageUrl);
        } else { // 直接分享快捷逻辑，无图片
            // Same text layout as share(); imageUrl does not appear in the text.
            String content = title + "\n" + summary + "\n" + url;
            switch (platform) {
                case 1: // QQ
                    DirectShareUtil.getInstance().shareToQQ(context, content);
                    break;
                case 2: // 微信
                    DirectShareUtil.getInstance().shareToWeChat(context, content);
                    break;
                case 3: // 微博
                    DirectShareUtil.getInstance().shareToWeibo(context, content);
                    break;
                case 4: // 朋友圈
                    DirectShareUtil.getInstance().shareToWeChat(context, content);
                    break;
                case 5: // QQ空间
                    Toast.makeText(context.getApplicationContext(), "暂不支持", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 通用的处理分享文本事宜
     * @param context  - 当前上下文
     * @param platform - 要分享到的目标平台
     * @param content  - 文本分享内容
     */
    public void shareText(Activity context, int platform, String content) {
        // Unlike share and shareWithImage, this method has no empty check. In helper mode,
        // ShareHelper.shareTextDefault drops empty content, but the direct path passes it on as
        // is.
        if (mode == MODE_HELPER) {// 样式分享
            if (platform == 1) {
                // QQ bypasses ShareHelper even in helper mode.
                DirectShareUtil.getInstance().shareToQQ(context, content); // QQ仍直接分享文本
            } else {
                ShareHelper.getInstance().shareTextDefault(context, platform, content);
            }
        } else { // 直接分享快捷逻辑
            switch (platform) {
                case 1: // QQ
                    DirectShareUtil.getInstance().shareToQQ(context, content);
                    break;
                case 2: // 微信
                    DirectShareUtil.getInstance().shareToWeChat(context, content);
                    break;
                case 3: // 微博
                    DirectShareUtil.getInstance().shareToWeibo(context, content);
                    break;
                case 4: // 朋友圈
                    DirectShareUtil.getInstance().shareToWeChat(context, content);
                    break;
                case 5: // QQ空间
                    Toast.makeText(context.getApplicationContext(), "暂不支持", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    /**
     * 通用的处理图片分享事宜
     * @param activity
     * @param platform
     * @param bitmap
     * @param shareListener
     */
    public void shareBitmap(Activity activity, int platform, Bitmap bitmap, UMShareListener shareListener) {
        // A null bitmap drops the request, and the listener is not called.
        if (bitmap == null) return;
        //分享图片
        UMImage image = new UMImage(activity, bitmap);
        // The same bitmap serves as both image and thumbnail, and SCALE compression is set before
        // any platform is chosen.
        UMImage thumb = new UMImage(activity, bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        switch (platform) {
            case 1: // QQ
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case 2: // 微信
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case 3: // 微博
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case 4: // 朋友圈
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(shareListener)
                        .share();
                break;
            case 5: // QQ空间
                // Code 5 does nothing here, and shareListener gets no callback.
                break;
        }
    }
}
