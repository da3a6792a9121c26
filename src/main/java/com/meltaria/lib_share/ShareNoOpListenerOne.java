package com.meltaria.lib_share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Share listener whose four callbacks all do nothing. shareWebDefaultListener passes it, so start,
 * success, error and cancel are all discarded.
 */
class ShareNoOpListenerOne implements UMShareListener {

    /**
     * 分享开始的回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * 分享成功的回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    /**
     * 分享失败的回调
     *
     * @param share_media 平台类型
     * @param throwable   错误原因
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    /**
     * 分享取消的回调
     *
     * @param share_media 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    final ShareHelper shareHelper;

    /**
     * Keeps the helper it was created by; no callback reads it.
     */
    ShareNoOpListenerOne(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }
}
