/*
 * Groups the web page's MVP contracts: a view that loads URLs, sets its title and configures its
 * top bar; an intent handler that drives it; and an empty model type.
 */
package com.meltaria.plat_web_lib.contract;

import android.content.Intent;

import com.meltaria.basekit.base.mvp.MvpView;

public interface WebContract {

    interface WebPageView extends MvpView {
        void loadUrl(String url);
        void setTitle(String content);

        void setupTopBar(boolean showNavBar, int statusBarStyle, String title, String rightTitle, String rightUrl);
    }

    interface IntentHandler {
        void handleIntent(Intent intent);
    }

    interface WebModel {
    }

}
