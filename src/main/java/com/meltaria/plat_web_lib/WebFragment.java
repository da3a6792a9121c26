/*
 * Hosts a web page inside a fragment. It configures the web view, installs its clients and a
 * script bridge, then loads the URL from its arguments, syncing cookies before every load. File
 * picking runs in two steps: a callback is stored in fileCallback or fileCallbacks, then
 * onActivityResult answers and clears it, matched by request code. While its view exists the
 * fragment listens on the event bus to show a share dialog. It also forwards paging on or off to a
 * host pager and collects disposables so pending requests can be cancelled together.
 */
package com.meltaria.plat_web_lib;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.meltaria.basekit.entity.base.PushJumpBean;
import com.meltaria.basekit.image2.ImageCompressor;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.ResultCallback;
import com.meltaria.lib_share.ShareDispatcher;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.plat_web_lib.jsbridge.JSBridge;
import com.meltaria.plat_web_lib.jsbridge.impl.BridgeImpl;
import com.meltaria.plat_web_lib.util.CustomWebView;
import com.meltaria.plat_web_lib.util.WebUtils;
import com.meltaria.uikit.CustomViewPager;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.topbar.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 网页浏览的fragment
 */
public class WebFragment extends Fragment implements ResultCallback {

    /**
     * Request code for the single-file picker that launchFileChooser starts for type 0; its result
     * goes to fileCallback.
     */
    private static final int REQUEST_FILE_PICKER = 101;

    private static final int REQUEST_CAMERA = 102;

    /**
     * Request code for the intent built from FileChooserParams for any other type; its result is
     * parsed into fileCallbacks.
     */
    public static final int REQUEST_CHOOSER = 100;

    /**
     * This limit and the width and height below are passed to ImageCompressor.compressToCache when
     * shrinking a camera photo.
     */
    public static final int IMAGE_MAX_SIZE = 400;

    public static final int IMAGE_HEIGHT = 900;

    public static final int IMAGE_WIDTH = 675;

    /**
     * 根布局
     */
    private RelativeLayout rootLayout;
    /**
     * 自绘标题栏
     */
    private QMUITopBar topBar;
    /**
     * 进度条
     */
    private ProgressBar progressBar;
    /**
     * 整个页面的loading视图
     */
    private LoadStatusView loadStatusView;
    /**
     * 刷新组件
     */
    SmartRefreshLayout refreshLayout;
    /**
     * webview wrapper
     */
    private CustomWebView webView;
    /**
     * files callback for android 5.0 ~
     */
    ValueCallback<Uri[]> fileCallbacks;
    /**
     * callback for android <= 4.4
     */
    ValueCallback<Uri> fileCallback;

    /**
     * 相机拍照生成的file
     */
    private File cameraFile;

    private BottomSheetDialog bottomSheetDialog;

    /**
     * for disable or enable pager scrolling
     */
    CustomViewPager viewPager;
    /**
     * web url
     */
    private String url;
    /**
     * web title
     */
    String title;

    int progress = 0;
    /**
     * 是否加载完成
     */
    boolean isLoaded = false;

    private WebSettings webSettings;

    /**
     * Set in initView to a FileChooserCallback bound to this fragment, before the first page load
     * starts.
     */
    FileChooserListener fileChooserListener;

    // 可取消的请求集合
    private CompositeDisposable disposable;

    /**
     * Receives the two forms of chooser request: the array form, which carries FileChooserParams,
     * and the single-Uri form, which carries only an accept type.
     */
    public interface FileChooserListener {
        void onShowFileChooser(ValueCallback<Uri[]> valueCallbacks, WebChromeClient.FileChooserParams
                fileChooserParams);

        void onOpenFileChooser(ValueCallback<Uri> valueCallback, String acceptType);
    }

    /**
     * 创建实例
     */
    public static WebFragment newInstance(String url) {
        // The URL travels in the arguments bundle under the key "url", so loadArguments can read
        // it back when the view is created.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);

        WebFragment fragment = new WebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleCapturedImage() {
        // Returns without answering either callback when no photo file exists or compression
        // yields nothing, so a pending callback stays set.
        if (cameraFile == null || !cameraFile.exists()) {
            return;
        }

        String filePath = cameraFile.getAbsolutePath();
        File compressedFile = ImageCompressor.compressToCache(getActivity(), filePath, IMAGE_WIDTH, IMAGE_HEIGHT, IMAGE_MAX_SIZE);
        if (compressedFile == null) {
            return;
        }
        // The compressed file is broadcast for media scanning before either pending callback
        // receives it.
        Uri uri = Uri.fromFile(compressedFile);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        getActivity().sendBroadcast(intent);

        Uri result = Uri.fromFile(compressedFile);

        // The single-Uri callback receives the original photo path parsed as a Uri, while the
        // array callback receives a file Uri of the compressed copy; each is cleared after use.
        if (fileCallback != null) {
            fileCallback.onReceiveValue(Uri.parse(filePath));
            fileCallback = null;
        }
        if (fileCallbacks != null) {
            fileCallbacks.onReceiveValue(new Uri[]{result});
            fileCallbacks = null;
        }
    }

    public void loadUrl(String url) {
        // Cookies are synced for this exact URL before each load; the pull-to-refresh handler also
        // goes through this path.
        WebUtils.syncCookies(getActivity(), url);
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch hands its result to the matching stored callback and then clears it, so the
        // next chooser request starts with an empty slot.
        switch (requestCode) {
            case REQUEST_CHOOSER:
                // Below API 21 this branch does nothing, because FileChooserParams and its
                // parseResult exist only from that level.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (fileCallbacks == null) {
                        return;
                    }
                    fileCallbacks.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                    fileCallbacks = null;
                }
                break;
            case REQUEST_FILE_PICKER:
                if (fileCallback == null) {
                    return;
                }
                // A cancelled or empty result is passed as null; for example RESULT_CANCELED gives
                // null even when data is present.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                fileCallback.onReceiveValue(result);
                fileCallback = null;
                break;
            case REQUEST_CAMERA:
                handleCapturedImage();
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_webview, container, false);

        initView(rootView);

        // Registration is checked first because onCreateView can run again for the same instance,
        // and EventBus rejects a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed in onDestroy, after onDestroyView has already unregistered
        // this fragment from the event bus.
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering together with the view stops share events for this fragment until
        // onCreateView registers it again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 取消Fragment全部请求
     */
    public void cancelRequests() {
        // A disposed CompositeDisposable disposes anything added to it afterwards, so
        // addDisposable called after this disposes each new item at once.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 销毁WebView
     */
    public void destroyWebView() {
        webView.destroy();
    }

    /**
     * WebView后退操作
     */
    public void goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Returns true when the web view consumed the back press by moving back in its history. It
     * returns false when the caller must handle the press, including when the view is not created
     * yet.
     */
    public boolean handleBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void setPagingEnabled(boolean isEnabled) {
        // Goes through onResult so the same null check on viewPager applies.
        this.onResult(isEnabled);
    }

    /**
     * 依据屏幕密度算像素
     */
    int dpToPx(int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, truncated to
        // 28 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void addDisposable(Disposable disposable) {
        // The container is created lazily on the first add.
        if (this.disposable == null) {
            this.disposable = new CompositeDisposable();
        }
        this.disposable.add(disposable);
    }

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onResult(Boolean result) {
        if (this.viewPager != null) {
            this.viewPager.setPagingEnabled(result);
        }
    }

    protected void initView(View view) {
        webView = view.findViewById(R.id.webView);
        webView.setFragment(this);
        refreshLayout = view.findViewById(R.id.refeshLayout);
        // Refresh reloads the url read from the arguments, because loadUrl never updates that
        // field, so it does not reload the page currently shown.
        refreshLayout.setOnRefreshListener(layout -> loadUrl(url));
        webSettings = webView.getSettings();
        // The user agent is rebuilt by WebUtils from the web view's default string.
        webSettings.setUserAgentString(WebUtils.buildUserAgent(getActivity(), webSettings.getUserAgentString()));

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        // 使用宽视口
        webSettings.setUseWideViewPort(true);
        // 单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 缩放内容以适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 不加载本地缓存结果
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bridge is registered under the name "bridge" and passed to the chrome client. Both
        // clients are installed before loadArguments starts the first load.
        JSBridge jsBridge = new JSBridge();
        jsBridge.register("bridge", BridgeImpl.class, new JsBridgeHandler(this));
        webView.setWebViewClient(new WebFragmentViewClient(this));
        webView.setWebChromeClient(new WebFragmentChromeClient(this, jsBridge));

        setFileChooserListener(new FileChooserCallback(this));

        loadArguments(getArguments());
    }

    private void loadArguments(Bundle bundle) {
        // Without arguments nothing is loaded and url stays null.
        if (bundle != null) {
            url = bundle.getString("url");
            loadUrl(url);
        }
    }

    /**
     * 页面的分享（JsBridgeHandler 发出），只由显示中的页面处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(PushJumpBean shareDTO) {
        // Only a resumed fragment shows the dialog, so when several instances are registered, only
        // the one on screen responds.
        if (isResumed()) {
            showShareDialog(shareDTO);
        }
    }

    private void showShareDialog(PushJumpBean shareDTO) {
        // Share data that is null or has no URL produces a failure toast instead of a dialog.
        if (shareDTO != null && !TextUtils.isEmpty(shareDTO.getUrl())) {

            final ShareDialog shareDialog = ShareDialog.newInstance();
            shareDialog.show(getActivity().getSupportFragmentManager(), "ShareDialogFragment");

            // Once a share type is picked, the listener reads the share fields, sends them through
            // the dispatcher in helper mode with the thumbnail, and then closes the dialog.
            shareDialog.setListener(shareType -> {

                String url = shareDTO.getUrl();
                String title = shareDTO.getTitle();
                String content = shareDTO.getContent();

                ShareDispatcher.getInstance()
                        .setMode(ShareDispatcher.MODE_HELPER)
                        .shareWithImage(getActivity(), shareType, url, title, content, shareDTO.getThumbImage());

                shareDialog.dismiss();
            });
        } else {
            ToastUtils.show("分享失败");
        }

    }

    public void setFileChooserListener(FileChooserListener listener) {
        fileChooserListener = listener;
    }

    @TargetApi(21)
    final void launchFileChooser(int type, WebChromeClient.FileChooserParams params) {
        // Type 0 opens a generic content picker for any MIME type, answered under
        // REQUEST_FILE_PICKER. Any other type builds its intent from params, so params must be
        // non-null on that path.
        if (type == 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            this.startActivityForResult(Intent.createChooser(intent, "File Browser"), REQUEST_FILE_PICKER);
        } else {
            try {
                this.startActivityForResult(params.createIntent(), REQUEST_CHOOSER);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the intent, the pending array callback receives null at
                // once and is cleared, so the page is not left waiting.
                if (this.fileCallbacks != null) {
                    this.fileCallbacks.onReceiveValue(null);
                }
                this.fileCallbacks = null;
            }

        }
    }
}
