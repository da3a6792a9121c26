/*
 * Shows a Taobao authorization page in a WebView. The URL arrives inside a nested bundle built by
 * createIntent. initView reads it, wires the top bar and pull-to-refresh, sets up the WebView and
 * loads the page. When AliManager reports initialized, loading goes through AlibcTrade.openByUrl
 * with this WebView and its clients; otherwise it is a plain loadUrl. The back key steps through
 * WebView history before leaving the activity.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.plat_user_lib.R;
import com.meltaria.plat_user_lib.R2;
import com.meltaria.uikit.topbar.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TbAuthActivity extends BaseMvpActivity<BasePresenter> {

    //    界面元素
    @BindView(R2.id.auth_web)
    WebView authWeb;

    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.top_bar)
    QMUITopBar topBar;

    //    页面参数
    private Bundle extras;
    private String title = "Title";

    //    数据参数
    private String authUrl;
    boolean pageLoaded;
    //    WebView 工具
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;
    private WebSettings settings;

    /**
     * Steps back in WebView history when it can; otherwise closes the activity.
     */
    private void goBackOrExit() {
        if (authWeb.canGoBack()) {
            authWeb.goBack();
        } else {
            close();
        }
    }

    /**
     * Has to run before loadAuthPage, because the AlibcTrade path passes webViewClient and
     * webChromeClient, and both stay null until they are set here.
     */
    private void setupWebView() {
        settings = authWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        webViewClient = new TbAuthWebViewClient(this);
        authWeb.setWebViewClient(webViewClient);
        webChromeClient = new TbAuthWebChromeClient(this);
        authWeb.setWebChromeClient(webChromeClient);
    }

    private void loadAuthPage() {
        // The initialized flag picks the route; showParams asks for the native open type, client
        // type taobao and an empty back URL.
        if (AliManager.getInstance().initialized) {
            AlibcShowParams showParams = new AlibcShowParams();
            showParams.setOpenType(OpenType.Native);
            showParams.setClientType("taobao");
            showParams.setBackUrl("");
            AlibcTrade.openByUrl(this, "", authUrl, authWeb, webViewClient, webChromeClient,
                    showParams, null, null, new TbAuthTradeCallback(this));
        } else {
            // If the intent carried no URL, authUrl is still null here.
            authWeb.loadUrl(authUrl);
        }
    }

    @Override
    protected void initView() {
        // Parsing comes first so that authUrl has its value before the load at the end of this
        // method.
        parseIntent(getIntent());

        //        标题
        topBar.addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1)
                .setOnClickListener(v -> close());
        topBar.setTitle("淘宝授权");

        // Pull-to-refresh reruns the whole load, including the AlibcTrade path when it is
        // available.
        refreshLayout.setOnRefreshListener(layout -> loadAuthPage());

        setupWebView();

        loadAuthPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is consumed only when history exists, so goBackOrExit here takes its goBack
        // branch; otherwise the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && authWeb.canGoBack()) {
            goBackOrExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tb_auth;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    public void close() {
        this.finish();
    }

    /**
     * The extra bundle is nested under EXTRA_BUNDLE. parseIntent looks for EXTRA_URL inside it, so
     * a bundle without that key leaves authUrl null.
     */
    public static Intent createIntent(Context context, Bundle extra) {
        Intent intent = new Intent(context, TbAuthActivity.class);
        intent.putExtra(BaseConfig.EXTRA_BUNDLE, extra);
        return intent;
    }

    /**
     * A null intent or a missing EXTRA_BUNDLE leaves extras null and skips the URL read, so
     * missing data throws nothing here.
     */
    private void parseIntent(Intent intent) {
        if (intent != null && intent.hasExtra(BaseConfig.EXTRA_BUNDLE)) {
            extras = intent.getBundleExtra(BaseConfig.EXTRA_BUNDLE);
        }
        if (extras != null && extras.get(BaseConfig.EXTRA_URL) != null) {
            authUrl = extras.getString(BaseConfig.EXTRA_URL);
        }
    }
}
