/*
 * Handles taps on the built-in controls of the one-key login page, which the verify SDK reports as
 * a string code plus a JSON payload. The back code closes the SDK page and finishes the activity
 * through the shared OneKeyAuthPage. The login-button code posts a click statistic and shows a
 * toast when the isChecked flag is false. The other known codes are only logged.
 */
package com.meltaria.plat_user_lib.page.login.onekey;

import android.content.Context;
import android.util.Log;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

class AuthUiClickListener implements UMAuthUIControlClickListener {
    /**
     * Page whose verifyHelper and activity are used to close the login screen on back.
     */
    final OneKeyAuthPage page;

    AuthUiClickListener(OneKeyAuthPage page) {
        this.page = page;
    }

    @Override
    public void onClick(String code, Context context, String jsonObj) {
        try {
            // The payload is parsed before the switch, so invalid JSON stops every code here,
            // including the back code, which then leaves the page open.
            JSONObject jsonObject = new JSONObject(jsonObj);
            switch (code) {
                case "700000": // 点击返回
                    Logger.log("FullPortConfig-->", "点击了授权页默认返回按钮");
                    page.verifyHelper.quitLoginPage();
                    page.activity.finish();
                    break;
                case "700001": // 切换其他登录方式
                    Logger.log("FullPortConfig-->", "点击了授权页默认切换其他登录方式");
                    break;
                case "700002": // 点击一键登录按钮
                    EventBusBean event = new EventBusBean(90000);
                    event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent(
                            "Login_onekey_submit", "一键登录点击"));
                    EventBus.getDefault().post(event);
                    if (!jsonObject.getBoolean("isChecked")) {
                        ToastUtils.show("同意服务条款才可以登录");
                    }
                    break;
                case "700003": // checkbox状态变化
                    Logger.log("FullPortConfig-->", "checkbox状态变为" + jsonObject.getBoolean("isChecked"));
                    break;
                case "700004": // 点击协议名称
                    Logger.log("FullPortConfig-->",
                            "点击协议，name: " + jsonObject.getString("name") + ", url: " + jsonObject.getString("url"));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Logger.log("FullPortConfig-Exception->", Log.getStackTraceString(e));
        }
    }
}
