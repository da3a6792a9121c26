/*
 * Turns a launch intent into top-bar settings and a URL for the attached web page view.
 * handleIntent reads an intent type and a nested bundle of extras, and may override the nav bar
 * and status bar style from a JSON "status_bar" URL parameter. It then configures the top bar and
 * loads the URL with native parameters appended. Values persist in fields, so a later call lacking
 * some extras reuses the earlier ones.
 */
package com.meltaria.plat_web_lib.presenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.WebBarBean;
import com.meltaria.basekit.utinity.gson.GsonProvider;
import com.meltaria.plat_web_lib.contract.WebContract;
import com.meltaria.plat_web_lib.model.WebModelImpl;
import com.meltaria.plat_web_lib.util.WebUtils;

public class WebPresenter extends BasePresenter<WebContract.WebPageView> implements WebContract.IntentHandler {

    /**
     * view的类型
     */
    private int intentType = 0;

    private WebContract.WebModel model = new WebModelImpl();
    private String title;
    private String url;
    private boolean showNavBar;
    private int statusBarStyle;
    private Bundle extras;
    private String rightTitle;
    private String rightUrl;

    @Override
    public void handleIntent(Intent intent) {
        // Nothing is read while no view is attached, because both calls to getView below need one.
        if (!isViewAttached()) {
            return;
        }

        if (intent != null && intent.hasExtra("x5_intent_type")) {
            intentType = intent.getIntExtra("x5_intent_type", 0);
            // Type 1 shows the nav bar and any type other than 0 or 1 hides it. Type 0 keeps the
            // current value, which starts as false.
            switch (intentType) {
                case 0:
                    break;
                case 1:
                    showNavBar = true;
                    break;
                default:
                    showNavBar = false;
                    break;
            }
        }

        if (intent != null && intent.hasExtra("x5_intent_bundle")) {
            // The bundle replaces the stored one only when present; otherwise the previous
            // bundle's values are read again below.
            extras = intent.getBundleExtra("x5_intent_bundle");
        }

        // Each extra is checked with get before its string is read, so a missing key keeps the
        // stored value.
        if (extras != null && extras.get("x5_jump_title") != null) {
            title = extras.getString("x5_jump_title");
        }

        if (extras != null && extras.get("x5_jump_url") != null) {
            url = extras.getString("x5_jump_url");

            // The status_bar parameter is URL-decoded and parsed as JSON. A hide_nav_bar of 0
            // shows the nav bar and any other value hides it, overriding the choice made from the
            // intent type.
            if (!TextUtils.isEmpty(
                    WebUtils.getUrlParam(url, "status_bar"))) {
                String tempStatusBar = Uri.decode(WebUtils.getUrlParam(url, "status_bar"));
                WebBarBean webBarBean = GsonProvider.getGson().fromJson(tempStatusBar, WebBarBean.class);
                if (webBarBean != null) {
                    showNavBar = webBarBean.getHide_nav_bar() == 0;
                    statusBarStyle = webBarBean.getStatus_bar_style();
                }
            }
        }
        if (extras != null && extras.get("x5_jump_title_right") != null) {
            rightTitle = extras.getString("x5_jump_title_right");
        }
        if (extras != null && extras.get("x5_jump_url_right") != null) {
            rightUrl = extras.getString("x5_jump_url_right");
        }

        // The top bar is set up even when no URL is present.
        getView().setupTopBar(showNavBar, statusBarStyle, title, rightTitle, rightUrl);

        // An empty or missing URL loads nothing; otherwise WebUtils appends native parameters
        // before the view loads it.
        if (!TextUtils.isEmpty(url)) {
            url = WebUtils.appendNativeParams(url);
            getView().loadUrl(url);
        }

    }
}
