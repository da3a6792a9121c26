package com.meltaria.basekit.imageloader.fresco;

import android.net.Uri;

/**
 * 图片加载时的回调
 */
public interface ImageLoadCallback<T> {
    /**
     * 加载开始时调用
     *
     * @param uri
     */
    void onStart(Uri uri);

    /**
     * 加载成功时被调用
     *
     * @param uri
     * @param result
     */
    void onSuccess(Uri uri, T result);

    /**
     * 加载失败时
     *
     * @param uri
     * @param throwable
     */
    void onFailure(Uri uri, Throwable throwable);

}
