/*
 * Turns the result of the Baichuan authorization page into LoginCallback calls. A failure is
 * forwarded unchanged as onError. A success hands the listener the session read back from
 * AlibcLogin, rather than the openId and userId the SDK passes in, which are only logged.
 */
package com.meltaria.lib_alibc;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.meltaria.basekit.log.Logger;

/**
 * description: 登录回调
 */
class ShowLoginCallback implements AlibcLoginCallback {
    final AliManager aliManager;
    final LoginCallback listener;

    ShowLoginCallback(AliManager aliManager, LoginCallback listener) {
        this.aliManager = aliManager;
        this.listener = listener;
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.error("AliManager", "alibcLogin--showLogin-onFailure---失败-code-" + code + "-msg-" + msg);
        listener.onError(code, msg);
    }

    @Override
    public void onSuccess(int loginResult, String openId, String userId) {
        Logger.error("AliManager", "alibcLogin--showLogin-onSuccess---成功-loginResult-" + loginResult + "-openId-" + openId + "-userNick-" + userId);
        listener.onSuccess(AlibcLogin.getInstance().getSession());
    }
}
