/*
 * Shares web pages, plain text or bitmaps through Umeng's ShareAction. Each method checks its
 * input, builds the media and maps the platform code to a SHARE_MEDIA value (1 QQ, 2 WeChat, 3
 * Weibo, 4 WeChat Moments, 5 QQ Zone). It then calls share() with either the caller's listener or
 * one of the package's no-op listeners. Web methods stop on an empty url, text methods on empty
 * content and shareImage on a null bitmap. For code 5, only the web methods set QQ Zone: the text
 * methods leave the platform unset and shareImage shares nothing.
 */
package com.meltaria.lib_share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.meltaria.basekit.image.ImageUrl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * <p>
 * 直接对外使用的分享工具类
 * </p>
 */
public class ShareHelper {

    /**
     * Holder idiom; the single instance is created on the first getInstance call.
     */
    private static class ShareHelperHolder{
        private static final ShareHelper instance = new ShareHelper();
    }

    public static ShareHelper getInstance(){
        return ShareHelperHolder.instance;
    }

    private ShareHelper() {}

    /**
     * 分享网页
     * @param activity : 分享的上下文
     * @param platform : 分享到的平台
     * @param url : 分享的地址
     * @param title : 分享显示的标题
     * @param description : 分享显示的描述
     */
    public void shareWebWithListener(Activity activity,
                                      int platform,
                                      String url,
                                      String title,
                                      String description,
                                      String imageUrl,
                                      UMShareListener listener) {
        if (TextUtils.isEmpty(url)) return;
        ShareAction shareAction = new ShareAction(activity);
        // The thumbnail comes from imageUrl as rewritten by ImageUrl.toHttpUrl.
        UMImage image = new UMImage(activity, ImageUrl.toHttpUrl(imageUrl));
        UMWeb web = new UMWeb(url);//链接地址
        web.setTitle(title);          //标题
        web.setThumb(image);                //缩略图
        web.setDescription(description);    //描述
        // A code outside 1 to 5 matches no case, so share() still runs with no platform set on the
        // action.
        switch (platform) {
            case 1: // QQ
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case 2: // 微信
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 3: // 微博
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            case 4: // 朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 5: // QQ空间
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
        }
        // The caller's listener is handed straight to the SDK; the two other web methods
        // substitute no-op listeners instead.
        shareAction.withMedia(web)
                .setCallback(listener)
                .share();
    }

    /**
     * 分享网页
     * 默认的UmengShareListener
     * @param activity : 分享的上下文
     * @param platform : 分享到的平台
     * @param url : 分享的地址
     * @param title : 分享显示的标题
     * @param description : 分享显示的描述
     */
    public void shareWebDefaultListener(Activity activity, int platform, String url, String title, String description, String imageUrl) {
        // Same flow as shareWebWithListener, but the outcome goes to ShareNoOpListenerOne, so the
        // caller gets no feedback.
        if (TextUtils.isEmpty(url)) return;
        ShareAction shareAction = new ShareAction(activity);
        UMImage image = new UMImage(activity, ImageUrl.toHttpUrl(imageUrl));
        UMWeb web = new UMWeb(url);//链接地址
        web.setTitle(title);          //标题
        web.setThumb(image);                //缩略图
        web.setDescription(description);    //描述
        switch (platform) {
            case 1: // QQ
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case 2: // 微信
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 3: // 微博
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            case 4: // 朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 5: // QQ空间
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
        }
        shareAction.withMedia(web)
                .setCallback(new ShareNoOpListenerOne(this))
                .share();
    }

    /**
     * 分享网页
     * 无图片
     * @param activity : 分享的上下文
     * @param platform : 分享到的平台
     * @param url : 分享的地址
     * @param title : 分享显示的标题
     * @param description : 分享显示的描述
     */
    public void shareWebNoImage(Activity activity, int platform, String url, String title, String description) {
        // Same flow without setThumb, so the card carries only link, title and description;
        // results go to ShareNoOpListenerTwo.
        if (TextUtils.isEmpty(url)) return;
        ShareAction shareAction = new ShareAction(activity);

        UMWeb web = new UMWeb(url);//链接地址
        web.setTitle(title);          //标题
        web.setDescription(description);    //描述
        switch (platform) {
            case 1: // QQ
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case 2: // 微信
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 3: // 微博
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            case 4: // 朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 5: // QQ空间
                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                break;
        }
        shareAction.withMedia(web)
                .setCallback(new ShareNoOpListenerTwo(this))
                .share();
    }

    /**
     * 分享
     * 只是分享文字
     *
     * @param activity : 分享的上下文
     * @param platform : 分享到的平台
     * @param content  : 分享的内容
     */
    public void shareText(Activity activity, int platform, String content, UMShareListener shareListener) {
        // Empty or null content drops the request before any ShareAction is created.
        if (TextUtils.isEmpty(content)) return;
        ShareAction shareAction = new ShareAction(activity);
        switch (platform) {
            case 1: // QQ
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case 2: // 微信
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 3: // 微博
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            case 4: // 朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            // Code 5 sets no platform, yet withText(...).share() still runs below, as it does for
            // codes outside 1 to 4.
            case 5: // QQ空间
                break;
        }
        // Text is attached with withText instead of withMedia, so no link or image is included.
        shareAction.withText(content)
                .setCallback(shareListener)
                .share();
    }

    /**
     * 分享
     * 只是分享文字
     * 默认的UmengShareListener
     * @param activity : 分享的上下文
     * @param platform : 分享到的平台
     * @param content : 分享的内容
     */
    public void shareTextDefault(Activity activity, int platform, String content) {
        // Same as shareText, with ShareNoOpListenerThree in place of a caller-supplied listener.
        if (TextUtils.isEmpty(content)) return;
        ShareAction shareAction = new ShareAction(activity);
        switch (platform) {
            case 1: // QQ
                shareAction.setPlatform(SHARE_MEDIA.QQ);
                break;
            case 2: // 微信
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                break;
            case 3: // 微博
                shareAction.setPlatform(SHARE_MEDIA.SINA);
                break;
            case 4: // 朋友圈
                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case 5: // QQ空间
                break;
        }
        shareAction.withText(content)
                .setCallback(new ShareNoOpListenerThree(this))
                .share();
    }

    /**
     * 分享
     * 只是分享图片
     * @param activity : 分享的上下文
     * @param platform : 分享到的平台
     * @param bitmap   : 图片
     */
    public void shareImage(Activity activity, int platform, Bitmap bitmap, UMShareListener listener){
        if (bitmap == null) return;
        //分享图片
        UMImage image = new UMImage(activity, bitmap);
        // Image and thumbnail are two UMImage objects over the same bitmap; SCALE selects
        // size-based compression.
        UMImage thumb = new UMImage(activity,bitmap);
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        // 处理分享事宜
        switch (platform){
            case 1: //QQ
                // Each case builds its own ShareAction, so nothing is shared unless a case
                // matches.
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withMedia(image)
                        .setCallback(listener)
                        .share();
                break;
            case 2: //微信
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(image)
                        .setCallback(listener)
                        .share();
                break;
            case 3: //微博
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withMedia(image)
                        .setCallback(listener)
                        .share();
                break;
            case 4: //朋友圈
                new ShareAction(activity)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(image)
                        .setCallback(listener)
                        .share();
                break;
            // Code 5, like codes outside 1 to 5, builds no ShareAction, and the listener receives
            // nothing.
            case 5: //QQ空间
                break;
        }
    }
}
