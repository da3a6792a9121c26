/*
 * Implements UMShareListener with every callback empty, so shares started by
 * ShareHelper.shareTextDefault finish silently. The ShareHelper reference is stored at
 * construction.
 */
package com.meltaria.lib_share;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareNoOpListenerThree implements UMShareListener {
    final ShareHelper shareHelper;

    ShareNoOpListenerThree(ShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
}
