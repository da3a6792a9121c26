package com.meltaria.lib_qiniu;

/**
 * 上传文件回调接口
 */
public interface QiniuUploadCallback {
    /**
     * 上传成功
     *
     * @param key
     */
    void onSuccess(String key);

    /**
     * 上传失败
     *
     * @param key
     * @param error
     */
    void onFailure(String key,String error);

    /**
     * 上传进度
     *
     * @param percent
     */
    void onProgress(double percent);

    /**
     * 获取token失败
     *
     * @param error
     */
    void onTokenFailure(String error);

    /**
     * 取消上传文件任务
     *
     * @param msg
     */
    void onTokenCancel(String msg);

    /**
     * 获取token成功
     *
     * @param token
     */
    void onTokenSuccess(String token);

}
