/*
 * Wraps the Alibaba Baichuan trade SDK behind one process-wide instance. init starts the SDK's
 * asynchronous initialization, and InitCallback then sets the shared initialized flag that login
 * checks before doing anything. If login finds an existing Baichuan session, it logs out first and
 * shows the authorization page only after LogoutThenLoginCallback reports success. Results reach
 * the caller's LoginCallback through ShowLoginCallback, or as onOtherError. openTrade opens a
 * product URL natively and only logs the outcome.
 */
package com.meltaria.lib_alibc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.toast.ToastUtils;

/**
 * description: 阿里百川业务类
 */
public class AliManager {

    // 百川侧错误码
    public final static int ERROR_NOT_INITIALIZED = -100;

    // 是否已经初始化
    public boolean initialized = false;

    public static AliManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private volatile static AliManager INSTANCE = new AliManager();
    }

    private AliManager() {
    }

    /**
     * 初始化阿里百川
     */
    public void init(Application application) {
        // Returns at once, and initialized stays false until InitCallback.onSuccess runs, so a
        // login issued before then gets ERROR_NOT_INITIALIZED.
        AlibcTradeSDK.asyncInit(application, new InitCallback(this));
    }

    /**
     * 登录
     */
    public void login(Context context, LoginCallback listener) {
        // A null listener makes login a silent no-op, since there is nowhere to report the result.
        if (null == listener)
            return;

        try {
            if (initialized) {
                // 百川已经初始化成功
                // 判断当前是否已经登录百川账户
                if (AlibcLogin.getInstance().isLogin()) {
                    // 已经登录状态，先执行logout清除之前登录状态再授权登录
                    AlibcLogin.getInstance().logout(new LogoutThenLoginCallback(this, context, listener));
                } else {
                    // 未登录状态，显示授权登录页面
                    showLogin(context, listener);
                }
            } else {
                // 百川侧未初始化，返回错误码-100
                ToastUtils.show("阿里百川未初始化");
                listener.onOtherError(ERROR_NOT_INITIALIZED, "阿里百川未初始化");
            }
        } catch (Exception e) {
            ToastUtils.show(e.getMessage());
            // Any exception thrown while starting login is reported with the same -100 code as an
            // uninitialized SDK, carrying the exception message instead of the fixed text.
            listener.onOtherError(ERROR_NOT_INITIALIZED, e.getMessage());
            Logger.error("AliManager", "alibcLogin---Exception" + Log.getStackTraceString(e));
        }
    }

    // 显示登录框
    final void showLogin(Context context, LoginCallback listener) {
        // The context argument is not used here; the result goes to listener through
        // ShowLoginCallback, as onSuccess with the session or onError with the SDK code.
        AlibcLogin.getInstance().showLogin(new ShowLoginCallback(this, listener));
    }

    /**
     * 显示商品详情
     **/
    public void openTrade(Context context, String openUrl) {
        AlibcShowParams showParams = new AlibcShowParams();
        showParams.setOpenType(OpenType.Native);
        showParams.setClientType("taobao");
        showParams.setBackUrl("alisdk://");
        // The cast requires context to be an Activity, and any other Context throws
        // ClassCastException; results only reach OpenTradeCallback, which logs them.
        AlibcTrade.openByUrl((Activity) context, "", openUrl, null,
                new WebViewClient(), new WebChromeClient(), showParams, null, null,
                new OpenTradeCallback(this));
    }
}
