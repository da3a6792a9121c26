/*
 * Prepares the SDK-provided one-key login screen. It installs AuthUiClickListener for the built-in
 * controls, adds a custom "暂不登录" control wired to SkipLoginListener, and sets a UI config covering
 * layout, texts, privacy links, orientation and animations. All of this happens in showAuthPage on
 * the verifyHelper inherited from BaseAuthPage, and BaseAuthPage.release later clears the same
 * listener and configs. Both listeners receive this page, so they can reach its helper, activity
 * and context.
 */
package com.meltaria.plat_user_lib.page.login.onekey;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;

import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

/**
 * <b>project:</b> 一键登录UI控制器<br>
 */
public class OneKeyAuthPage extends BaseAuthPage {
    public OneKeyAuthPage(Activity activity, UMVerifyHelper verifyHelper) {
        super(activity, verifyHelper);
    }

    @Override
    public void showAuthPage() {
        // A new listener is created on each call and holds this page, so a back tap can quit the
        // SDK page and finish the activity.
        verifyHelper.setUIClickListener(new AuthUiClickListener(this));
        // Earlier XML and view configs are removed before the custom view is added, so a repeat
        // call does not depend on what the previous one left.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        // Registers the row from createNotLoginView with a 25dp right margin under the key
        // linear_cancel_login; its tap goes to SkipLoginListener, not to AuthUiClickListener.
        verifyHelper.addAuthRegistViewConfig("linear_cancel_login",
                new UMAuthRegisterViewConfig.Builder()
                        .setView(createNotLoginView(25))
                        .setRootViewId(1)
                        .setCustomInterface(new SkipLoginListener(this))//自定义点击事件
                        .build());

        // Android 8.0 上跟随下层页面的方向，其余版本竖屏
        int scrOrientation;
        // The test is an exact match on API 26, so API 27 and above, and anything below 26, take
        // the sensor-portrait branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            scrOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            scrOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        // Vertical offsets grow from top to bottom, so moving one element can make it overlap the
        // next. For example, the 45-high logo at 80 ends at 125, just above the slogan at 135, and
        // the 45-high button at 310 ends at 355, just above the switch link at 370.
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder()
                // 授权页背景图
                .setPageBackgroundPath("um_verify_page_bc_color")
                // 登录按钮Toast隐藏
                .setLogBtnToastHidden(true)
                // 状态栏颜色
                .setStatusBarColor(Color.WHITE)
                // 状态栏文字图标颜色
                .setStatusBarUIFlag(0)
                // 白色字体
                .setLightColor(true)
                //授权页导航栏颜色
                .setNavColor(Color.parseColor("#FFFFFF"))
                //返回按钮隐藏
                .setNavReturnHidden(true)
                .setNavText("")
                //网页导航栏字体大小
                .setWebNavTextSize(20)
                //网页导航栏字体颜色
                .setWebNavTextColor(Color.parseColor("#666666"))
                //网页导航返回按钮图片路径
                .setWebNavReturnImgPath("um_verify_back_black")
                //授权页logo
                .setLogoImgPath("icon_app_logo_he")
                .setLogoHeight(45)
                .setLogoWidth(170)
                // 离导航栏顶部的距离
                .setLogoOffsetY(80)
                // 标语
                .setSloganText("优  质  生  活  选  品  官")
                .setSloganTextSize(15)
                // 离导航栏顶部的距离
                .setSloganOffsetY(135)
                .setSloganTextColor(Color.parseColor("#666666"))
                // 离导航栏顶部的距离
                .setNumFieldOffsetY(260)
                // 一键登录按钮高度
                .setLogBtnHeight(45)
                // 一键登录文字
                .setLogBtnText("本机号码一键登录")
                // 一键登录按钮背景
                .setLogBtnBackgroundPath("um_verify_login_btn_bg")
                // 离导航栏顶部的距离
                .setLogBtnOffsetY(310)
                // 切换到其他登录方式
                .setSwitchAccHidden(false)
                // 使用其他手机号码
                .setSwitchAccText("其他手机号登录")
                .setSwitchAccTextSize(12)
                // 离导航栏顶部的距离
                .setSwitchOffsetY(370)
                //协议前缀
                .setVendorPrivacyPrefix("《")
                //协议后缀
                .setVendorPrivacySuffix("》")

                .setAppPrivacyOne("《用户协议》", "http://app.example/#/agreement2")
                .setAppPrivacyTwo("《隐私条款》", "http://app.example/#/agreement3")
                //协议颜色
                .setAppPrivacyColor(Color.GRAY, Color.parseColor("#002E00"))

                // 隐藏复选框
                .setCheckboxHidden(true)
                .setPrivacyBefore("登录代表你已经阅读并同意")
                // 屏幕方向
                .setScreenOrientation(scrOrientation)
                // 授权页进入、退出动画
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity");

        // The config takes effect only through this call; nothing in this method requests a token
        // or opens the page.
        verifyHelper.setAuthUIConfig(builder.create());
    }
}
