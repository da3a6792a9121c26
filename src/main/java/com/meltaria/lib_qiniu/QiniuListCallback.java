package com.meltaria.lib_qiniu;

import java.util.List;

/**
 * 获取文件列表回调接口
 */
public interface QiniuListCallback {

    /**
     * 获取文件列表成功
     *
     * @param keys
     */
    void onListSuccess(List<String> keys);

    /**
     * 获取文件列表失败
     *
     * @param keys
     */
    void onListFailure(List<String> keys);

    /**
     * 获取文件列表完成（包含成功、失败）
     *
     * @param keys
     */
    void onListComplete(List<String> keys);
}
