/*
 * Hosts an H5 page. At start the presenter reads the intent and calls back setupTopBar, setTitle
 * and loadUrl, which build the top bar and the web fragment. The first loadUrl adds the fragment
 * at once, and later calls reuse it. Back presses go to the fragment first, so in-page history is
 * walked before the activity closes.
 */
package com.meltaria.plat_web_lib;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.plat_web_lib.contract.WebContract;
import com.meltaria.plat_web_lib.presenter.WebPresenter;
import com.meltaria.uikit.topbar.QMUITopBar;

/**
 * H5 页面（platform_web/h5）：标题栏 + WebFragment
 */
public class WebActivity extends BaseMvpActivity<WebPresenter> implements WebContract.WebPageView {

    private QMUITopBar topBar;

    private WebFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    protected void initView() {
        topBar = findViewById(R.id.top_bar);
        // The top bar must be found before the presenter runs, because handleIntent calls back
        // into setupTopBar and setTitle, which use it.
        presenter.handleIntent(getIntent());
    }

    /**
     * @param showNavBar true for x5_intent_type 1 and for status_bar hide_nav_bar == 0
     */
    @Override
    public void setupTopBar(boolean showNavBar, int statusBarStyle, String title, String rightTitle, String rightUrl) {
        // When the bar is hidden, no back button, title or right action is added.
        if (!showNavBar) {
            topBar.setVisibility(View.GONE);
            return;
        }
        topBar.addLeftImageButton(R.drawable.web_icon_back, R.id.qmui_topbar_item_left_menu1)
                .setOnClickListener(v -> onBackPressed());
        setTitle(title);
        // The right action appears only with a non-empty label. Tapping it opens rightUrl in a new
        // H5 page that uses the label as its title.
        if (!TextUtils.isEmpty(rightTitle)) {
            TextView rightView = new TextView(this);
            rightView.setText(rightTitle);
            rightView.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("x5_jump_title", rightTitle);
                bundle.putString("x5_jump_url", rightUrl);
                SchemeNavigator.openH5Page(this, 1, bundle);
            });
            topBar.addRightView(rightView, R.id.qmui_topbar_item_right_menu1);
        }
    }

    @Override
    public void setTitle(String content) {
        // A null title is shown as an empty one.
        topBar.setTitle(content == null ? "" : content);
    }

    @Override
    public void loadUrl(String url) {
        if (webFragment == null) {
            webFragment = WebFragment.newInstance(url);
            // commitNow adds the fragment synchronously, so it exists before any later loadUrl or
            // back press reaches it.
            getSupportFragmentManager().beginTransaction().add(R.id.web_container, webFragment).commitNow();
        } else {
            webFragment.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // True from handleBackPressed means the fragment used the press, so the activity stays
        // open.
        if (webFragment != null && webFragment.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
