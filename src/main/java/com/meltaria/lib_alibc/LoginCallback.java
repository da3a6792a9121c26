package com.meltaria.lib_alibc;

import com.ali.auth.third.core.model.Session;

/**
 * description: 登录回调
 */
public interface LoginCallback {

    /**
     * 成功时调用的函数
     */
    public void onSuccess(Session session);

    /**
     * 授权错误时
     */
    public void onError(int code, String msg);

    /**
     * 其他错误时 ， eg : 百川未初始化
     */
    public void onOtherError(int code, String msg);
}
