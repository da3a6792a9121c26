/*
 * Base activity for detail screens that ties an MVP presenter, ButterKnife binding, RxJava
 * subscriptions and optional EventBus registration to the lifecycle, and adds a clipboard search.
 * onCreate attaches the presenter before super.onCreate, then sets the subclass layout and calls
 * initView; onDestroy releases these in turn. On resume, if enabled, a message handled 250 ms
 * later compares clipboard text with the last stored text. When they differ, it stores the new
 * text and searches goods, and the first hit opens a dialog leading to a detail page or a
 * converted link. Touch dispatch can hide the soft keyboard on taps outside the focused edit text.
 */
package com.meltaria.plat_details_lib.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.clipboard.ClipTextStore;
import com.meltaria.basekit.clipboard.ClipboardUtil;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.netkit.api.GoodsRepository;
import com.meltaria.uikit.LoadingDialog;
import com.meltaria.uikit.dialog.GoodsDialogFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseDetailsMvpActivity<T extends BasePresenter> extends FragmentActivity implements MvpView {
    protected Context context;
    @Nullable
    protected T presenter;

    private Unbinder unbinder;
    private CompositeDisposable disposables;

    protected Resources resources;

    protected OnKeyboardListener keyboardListener;

    /**
     * 核心动作：检测剪贴板的方法体
     */
    private final ActivityHandler handler = new ActivityHandler(this);

    /**
     * The activity is held through a WeakReference, so a delayed message does not keep a destroyed
     * activity reachable; if it has been collected, the message is dropped.
     */
    private static class ActivityHandler extends Handler {
        private final WeakReference<BaseDetailsMvpActivity> activityRef;

        public ActivityHandler(BaseDetailsMvpActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseDetailsMvpActivity activity = activityRef.get();
            if (activity != null) {
                String content = ClipboardUtil.getText(activity.getApplicationContext());
                String lastTime = ClipTextStore.load(activity.getApplicationContext());
                //判断剪贴板内容为文本，当前剪贴板内容和之前不同，即将缓存剪贴板有效期，搜索
                if (content != null && !TextUtils.isEmpty(content) && !TextUtils.equals(content, lastTime)) {
                    activity.handleClipboardKeyword(content, activity);
                }
            }
        }
    }

    private void scheduleClipboardCheck(FragmentActivity activity) {
        // The message carries no data. handleMessage reads the clipboard itself when the message
        // arrives 250 ms later.
        handler.sendMessageDelayed(Message.obtain(), 250);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Streams converted with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onError(Throwable e) {

    }

    public T getPresenter() {
        return presenter;
    }

    protected boolean initEventBus() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setToDefaults sets a font scale of 1 among other values, and updating the resources with
        // it before any layout is inflated makes the layouts use those defaults.
        resources = super.getResources();
        final Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//设置默认
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());

        // The presenter is attached before super.onCreate and initView run, so subclass setup can
        // already call into it.
        presenter = createPresenter();
        context = this;

        if (presenter != null) {
            presenter.attachView(this);
        }

        super.onCreate(savedInstanceState);
        // The overridden setContentView binds ButterKnife, so view fields are set by the time
        // initView runs.
        setContentView(getLayoutId());
        // Registration happens only when a subclass returns true. The isRegistered check avoids a
        // second register call, which EventBus rejects with an exception.
        if (initEventBus()) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }

        if (unbinder != null) {
            unbinder.unbind();
        }

        // Disposing pending search and conversion requests keeps their observers from touching
        // this activity after it is destroyed.
        clearDisposables();

        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, including a return from another app, so text copied there is
        // picked up.
        if (shouldCheckClipboard()) {
            scheduleClipboardCheck(this);
        }
    }

    /**
     * 设置视图内容
     *
     * @param layoutId 布局id
     */
    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        if (useStatusBar()) {
            StatusBarUtil.setTranslucentStatus(this);//沉浸式状态栏
            StatusBarUtil.setLightStatusBar(this);//设置状态栏黑色字体
        }
        // Each call rebinds views and replaces the stored Unbinder.
        unbinder = ButterKnife.bind(this);
    }

    @SuppressWarnings("unused")
    @Nullable
    protected abstract T createPresenter();

    @LayoutRes
    protected abstract int getLayoutId();

    @SuppressWarnings("unused")
    public void clearDisposables() {
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @SuppressWarnings("unused")
    public Context getActivityContext() {
        return context;
    }

    @SuppressWarnings({"unused", "JavaDoc"})
    public void addDisposable(Disposable disposable) {
        // The container is created on first use. After clearDisposables it stays, disposed, and
        // RxJava disposes anything added to a disposed CompositeDisposable at once.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void showLoading(String msg) {
        // showLoading only toasts a non-empty message; the loading dialog comes from showProgress
        // and is closed by hideLoading.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show("" + msg);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showProgress(String msg) {
        LoadingDialog.show(this, msg);
    }

    @Override
    public void onLoginExpired() {
        // Login expiry returns to the app home with KEY_TO_HOME set to true.
        Bundle bundle = new Bundle();
        bundle.putBoolean(BaseConfig.KEY_TO_HOME, true);
        SchemeNavigator.openAppHome(this, bundle);
    }

    @Override
    public void showError(String errorMsg) {

    }

    protected abstract void initView();

    protected boolean isEnabledByDefault() {
        return true;
    }

    protected boolean useStatusBar() {
        return true;
    }

    protected boolean shouldCheckClipboard() {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With hiding enabled, a down event may hide the keyboard before normal dispatch. Other
        // actions go to the window and then onTouchEvent, which is what
        // Activity.dispatchTouchEvent does once its down-only user-interaction call is left out.
        if (shouldHideKeyboardOnTouch()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                if (handleEditTextTouch(ev)) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            }
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 点击输入框外部时是否隐藏软键盘，待子类重写
     *
     * @return
     */
    protected boolean shouldHideKeyboardOnTouch() {
        return false;
    }

    @CallSuper
    protected void handleClipboardKeyword(String content, FragmentActivity activity) {
        //定时器检测到剪贴板改变后直接提取数据
        //1.缓存当前剪贴板内容，以判断是否存在内容变更
        ClipTextStore.save(activity.getApplicationContext(), content);

        //2.搜索请求
        searchGoods(content);
    }

    /**
     * An empty keyword sends no request. Otherwise the request runs on the io scheduler, and
     * results arrive on the main thread in GoodsSearchObserver or SearchErrorObserver.
     */
    protected void searchGoods(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        //商品搜索
        Map<String, String> goodsMap = new HashMap<>();
        goodsMap.put("keyWords", keyword);
        Disposable disposable = GoodsRepository.INSTANCE.searchDtkGoods(goodsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsSearchObserver(this, keyword), new SearchErrorObserver(this));
        addDisposable(disposable);
    }

    /**
     * 展示搜索弹窗
     *
     * @param keyword
     */
    protected void showClipboardGoodsDialog(FragmentActivity activity, String keyword, BaseGoods goods) {
        GoodsDialogFragment dialogFragment = GoodsDialogFragment.newInstance(goods);
        dialogFragment.setGoDetailListener(v -> {
            // Live goods (isLiveGoods 1) open the detail page with anchor, source and alliance
            // values and the origin "search". Other goods go through covertGoodsUrl with no
            // callback, so GoodsCovertObserver opens the trade link itself.
            if (goods.getIsLiveGoods() == 1) {
                SchemeNavigator.openGoodsDetails(activity, goods.getGoodsId(), "", goods.getAnchorId(),
                        goods.getSource() + "", goods.getIsAlliance() + "", "search");
            } else {
                covertGoodsUrl(goods.getGoodsId(), null);
            }
            dialogFragment.dismiss();
        });
        dialogFragment.showInManager(activity.getSupportFragmentManager(), "ClipBoardGoodsDialogFragment");
    }

    /**
     * An empty goodsId returns without a request and without calling the callback.
     */
    public void covertGoodsUrl(String goodsId, DataCallback callback) {
        if (TextUtils.isEmpty(goodsId)) {
            return;
        }
        addDisposable(GoodsRepository.INSTANCE.getPrivilege(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsCovertObserver(this, callback), new CovertErrorObserver(this, callback)));
    }

    protected void setKeyboardListener(OnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public interface OnKeyboardListener {

        void onTouchOutside(boolean isEditTextTouch);
    }

    /**
     * The touch counts as inside when its y lies strictly between the focused edit text's top and
     * bottom in window coordinates. For example, with top 200 and height 100, y 250 is inside and
     * y 300 is outside. Only an outside touch returns true and so hides the keyboard.
     */
    private boolean handleEditTextTouch(MotionEvent ev) {
        View v = getCurrentFocus();
        if (v != null && v instanceof AppCompatEditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int right = left + v.getWidth();
            int bottom = top + v.getHeight();
            if (ev.getY() > top && ev.getY() < bottom) {
                if (keyboardListener != null) {
                    keyboardListener.onTouchOutside(false);
                }
                return false;
            } else {
                if (keyboardListener != null) {
                    keyboardListener.onTouchOutside(true);
                }
                return true;
            }
        }
        return false;
    }
}
