/*
 * Stand-in for Alibaba Baichuan's Taobao login (see AlibcTradeSDK). The sign-in service is
 * unreachable: nobody is ever logged in and every login or logout reports failure.
 */
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    public static final int ERROR_NETWORK = 10003;
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return null;
    }

    public void showLogin(AlibcLoginCallback callback) {
        fail(callback);
    }

    public void logout(AlibcLoginCallback callback) {
        fail(callback);
    }

    private void fail(AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(ERROR_NETWORK, "网络不可用，淘宝授权服务无法连接"));
    }
}
