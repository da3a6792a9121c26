/*
 * Uploads files, file paths or byte arrays to Qiniu cloud storage through one shared
 * UploadManager. getInstance returns a lazily created singleton. init builds the manager from a
 * Configuration and must run before any upload method, because the upload methods call the manager
 * with no null check. Each upload sends the outcome to onSuccess or onFailure according to the
 * response status, and forwards each progress percentage to onProgress. An upload call with a null
 * callback does nothing.
 */
package com.meltaria.lib_qiniu;

import android.app.Application;
import android.net.Uri;

import com.meltaria.basekit.log.Logger;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

/**
 * <p>
 * 七牛上传管理工具类，需先调用init初始化，然后再使用
 * </p>
 */
public class QiniuUploader {
    /**
     * Set only by init; a later init call replaces it with a manager built from the property value
     * read at that time.
     */
    private UploadManager uploadManager;

    /**
     * Holder idiom: the instance is created when getInstance first loads this nested class, and
     * JVM class initialization runs that creation once.
     */
    private static class QiniuUploaderHolder {
        private static volatile QiniuUploader instance = new QiniuUploader();
    }

    public static QiniuUploader getInstance(){
        return QiniuUploaderHolder.instance;
    }

    private QiniuUploader(){}

    /**
     * 初始化七牛上传SDK
     */
    public void init(Application application){
        // Timeouts are in seconds: 10 to connect and 60 for the server response. Uploads go over
        // HTTPS to the fixed zone0 region, or to the backend named by app.backend.url, over HTTP
        // only when that URL's scheme is http.
        String backend = System.getProperty("app.backend.url");
        // The property is read on each init call. A backend with scheme "http" and authority
        // "host:8080" gives useHttps false and a zone whose single upload host is "host:8080".
        // With scheme "https" the same host is used over HTTPS. When the property is unset, both
        // null checks short-circuit, so Uri.parse is never reached.
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .useHttps(backend == null || !"http".equalsIgnoreCase(Uri.parse(backend).getScheme()))    // 是否使用https上传域名
                .responseTimeout(60)          // 服务器响应超时
                .zone(backend == null ? FixedZone.zone0    // 设置七牛云对应的机房
                        : new FixedZone(new String[]{Uri.parse(backend).getEncodedAuthority()}))
                .build();
        //创建上传对象
        uploadManager = new UploadManager(config);
    }

    /**
     * 上传文件对象
     * @param file 文件对象
     * @param key  七牛上传保存文件名
     * @param callback 七牛上传流程回调
     */
    public void uploadFile(File file, String key, String uploadToken, QiniuUploadCallback callback) {
        // With a null callback the method returns without starting an upload.
        if (callback != null) {
            uploadManager.put(file, key, uploadToken,
                    (key1, info, response) -> {
                        Logger.log("QiNiuManager", "uploadFile---response--" + response);
                        //info.error中包含了错误信息，可打印调试
                        if (info.isOK()) {
                            // The key reported to the callback is the one the SDK hands to the
                            // completion handler, key1, not the key argument.
                            callback.onSuccess(key1);
                            Logger.log("QiNiuManager","uploadFile---onSuccess-key-" + key1);
                        } else {
                            callback.onFailure(key1,info.error);
                            Logger.log("QiNiuManager", "onFailed---error-key-" + key1 + "-error-" + info.error);
                        }
                    }, new UploadOptions(null, null, false,
                            (progressKey, percent) -> callback.onProgress(percent), null));
        }
    }

    /**
     * 上传字符串文件路径
     * @param filePath 字符串文件路径
     * @param key 七牛上传保存文件名
     * @param callback 七牛上传流程回调
     */
    public void uploadFilePath(String filePath, String key, String uploadToken, QiniuUploadCallback callback) {
        // Same flow as uploadFile, except that the SDK reads the data from the given path string.
        if (callback != null) {
            uploadManager.put(filePath, key, uploadToken,
                    (key1, info, response) -> {
                        Logger.log("QiNiuManager", "uploadFile---response--" + response);
                        //info.error中包含了错误信息，可打印调试
                        if (info.isOK()) {
                            callback.onSuccess(key1);
                            Logger.log("QiNiuManager","uploadFile---onSuccess-key-" + key1);
                        } else {
                            callback.onFailure(key1,info.error);
                            Logger.log("QiNiuManager", "onFailed---error-key-" + key1 + "-error-" + info.error);
                        }
                    }, new UploadOptions(null, null, false,
                            (progressKey, percent) ->
                                    // 上传进度回调
                                    callback.onProgress(percent), null));
        }
    }

    /**
     * 上传bytes[]文件
     */
    public void uploadBytes(byte[] data, String key, String uploadToken,QiniuUploadCallback callback){
        // Same flow as uploadFile, uploading the in-memory array; only the progress handler is
        // supplied in UploadOptions.
        if (callback != null) {
            uploadManager.put(data, key, uploadToken,
                    (key1, info, response) -> {
                        Logger.log("QiNiuManager", "uploadFile---response--" + response);
                        //info.error中包含了错误信息，可打印调试
                        if (info.isOK()) {
                            callback.onSuccess(key1);
                            Logger.log("QiNiuManager","uploadFile---onSuccess-key-" + key1);
                        } else {
                            callback.onFailure(key1,info.error);
                            Logger.log("QiNiuManager", "onFailed---error-key-" + key1 + "-error-" + info.error);
                        }
                    }, new UploadOptions(null, null, false,
                            (progressKey, percent) ->
                                    // 上传进度回调
                                    callback.onProgress(percent), null));
        }
    }
}
