/*
 * Continues AliManager.login when a Baichuan session already exists: once the logout succeeds, it
 * calls showLogin with the stored context and listener so the user authorizes again. A failed
 * logout ends the flow by passing the SDK's code and message to the listener's onOtherError, and
 * no login page is shown.
 */
package com.meltaria.lib_alibc;

import android.content.Context;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.meltaria.basekit.log.Logger;

/**
 * description: 登出回调
 */
class LogoutThenLoginCallback implements AlibcLoginCallback {
    final AliManager aliManager;
    final Context context;
    final LoginCallback listener;

    LogoutThenLoginCallback(AliManager aliManager, Context context, LoginCallback listener) {
        this.aliManager = aliManager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String msg) {
        listener.onOtherError(code, msg);
        Logger.error("AliManager", "alibcLogin--logout-onFailure---失败-code-" + code + "-msg-" + msg);
    }

    @Override
    public void onSuccess(int loginResult, String openId, String userId) {
        Logger.error("AliManager", "alibcLogin--logout-onSuccess---成功-loginResult-" + loginResult + "-openId-" + openId + "-userNick-" + userId);
        // 再次调用授权登录
        aliManager.showLogin(context, listener);
    }
}
