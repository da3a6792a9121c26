/*
 * Receives the one-key verification SDK's token callbacks for UserLoginByUmVerifyActivity, using
 * its package-private umVerifyHelper and oneKeyController fields. Both callbacks parse the SDK's
 * JSON message into a UMTokenRet and branch on its code. On success with code 600000 the token
 * goes to the activity's loginWithToken, which starts the server login. On failure the SDK page is
 * closed, the activity is finished or sent to the regular login screen, and the auth page
 * controller is released.
 */
package com.meltaria.plat_user_lib.page.login;

import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.plat_user_lib.page.account.UserLoginActivity;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;

class UmTokenListener implements UMTokenResultListener {
    final UserLoginByUmVerifyActivity activity;

    UmTokenListener(UserLoginByUmVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTokenFailed(String msg) {
        Logger.log("UserLoginByUmVerifyActivity-->", "获取token失败：" + msg);
        activity.hideLoading();
        // The SDK page is closed before any branch, so every failure, including an unparseable
        // message, leaves it dismissed.
        activity.umVerifyHelper.quitLoginPage();
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(msg);
            // 700000 only finishes; 700001 opens the regular login screen without finishing;
            // 600011 toasts and finishes, as this page would ask again on resume; any other code
            // opens the regular login screen and finishes.
            if ("700000".equals(tokenRet.getCode())) {
                activity.finish();
            } else if ("700001".equals(tokenRet.getCode())) {
                activity.startActivity(UserLoginActivity.createIntent(activity, true));
            } else if (("700000".equals(tokenRet.getCode()))) {
                ToastUtils.show(tokenRet.getCode() + "-" + tokenRet.getMsg());
            } else if (("600011".equals(tokenRet.getCode()))) {
                ToastUtils.show(tokenRet.getCode() + "-" + tokenRet.getMsg());
                activity.finish();
            } else {
                activity.startActivity(UserLoginActivity.createIntent(activity, false));
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try block, so the controller is released even when parsing the
        // message throws.
        activity.oneKeyController.release();
    }

    @Override
    public void onTokenSuccess(String msg) {
        activity.hideLoading();
        try {
            UMTokenRet tokenRet = UMTokenRet.fromJson(msg);
            // Codes other than 600001 and 600000 cause nothing beyond hiding loading.
            if (("600001".equals(tokenRet.getCode()))) {
                //600001 唤起授权页成功;
                Logger.log("UserLoginByUmVerifyActivity-->", "唤起授权页成功：" + msg);
            }
            if ("600000".equals(tokenRet.getCode())) {//成功
                // the raw result carries the login token, so only the code is logged
                Logger.log("UserLoginByUmVerifyActivity-->", "获取token成功：" + tokenRet.getCode());
                activity.loginWithToken(tokenRet.getToken());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
