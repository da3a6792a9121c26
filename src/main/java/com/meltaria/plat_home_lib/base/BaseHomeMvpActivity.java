/*
 * Base activity for MVP screens that applies a default resource configuration, attaches the
 * presenter, binds views with ButterKnife and can register with EventBus in onCreate, then undoes
 * all of these in onDestroy. On each resume it can post a delayed message. The handler for that
 * message compares the clipboard with the last stored text and, when they differ, stores the new
 * text and runs a goods search with it. A search result opens a goods dialog whose button either
 * opens the details page or requests a conversion handled by the callback classes. Network
 * subscriptions are collected in one CompositeDisposable that onDestroy disposes.
 */
package com.meltaria.plat_home_lib.base;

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
import android.widget.Toast;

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
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.netkit.api.GoodsRepository;
import com.meltaria.uikit.dialog.GoodsDialogFragment;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseHomeMvpActivity<T extends BasePresenter> extends FragmentActivity implements MvpView {
    /**
     * Holds the activity only weakly, so a pending delayed message does not keep a destroyed
     * activity reachable.
     */
    private final WeakActivityHandler handler = new WeakActivityHandler(this);

    protected T presenter;

    private Unbinder unbinder;
    private CompositeDisposable disposables;
    protected Context context;
    protected Resources resources;

    protected SoftInputListener softInputListener;

    private static class WeakActivityHandler extends Handler {
        private final WeakReference<BaseHomeMvpActivity> activityRef;

        public WeakActivityHandler(BaseHomeMvpActivity activity) {
            // 使用弱引用来引用Activity
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been collected, in which case the message is dropped.
            BaseHomeMvpActivity activity = activityRef.get();
            if (activity != null) {
                String clipboard = ClipboardUtil.getText(activity.getApplicationContext());
                String history = ClipTextStore.load(activity.getApplicationContext());

                // Example: clipboard "abc" with stored "abc" does nothing, while clipboard "xyz"
                // starts copyAndSearch, which stores "xyz" so the next check skips it.
                if (!TextUtils.isEmpty(clipboard) && !TextUtils.equals(clipboard, history)) {
                    activity.copyAndSearch(clipboard, activity); // 复制代码并执行搜索操作
                }

            }
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract T createPresenter();

    protected boolean isFeatureEnabled() {
        return true;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // A fresh Configuration reset to defaults (for example font scale 1) is applied before
        // anything is inflated, so layouts use those defaults rather than the current settings.
        resources = super.getResources();
        Configuration configuration = new Configuration(); // 获取设置对象
        configuration.setToDefaults(); // 重置为默认配置 这里最关键，保持新的configuration中一直都是系统默认配置
        resources.updateConfiguration(configuration, resources.getDisplayMetrics()); // 将修改作用于所有界面

        // The presenter is created and attached before super.onCreate and setContentView, so it is
        // ready when initView runs; createPresenter may return null.
        presenter = createPresenter();
        context = this;

        if (presenter != null) {
            presenter.attachView(this);
        }


        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The isRegistered check avoids registering the same subscriber twice, which EventBus
        // rejects with an exception.
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        initView();
    }

    protected boolean initEventBus() {
        return false;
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
        // Disposes the network subscriptions added through addDisposable, so their callbacks do
        // not run against a destroyed activity.
        clearDisposables();

        // initEventBus must return the same value here as in onCreate, because unregister is only
        // called when it returns true.
        if (initEventBus()) {
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    protected boolean shouldCheckSession() {
        return true;
    }

    private void scheduleSessionCheck(FragmentActivity activity) {
        // The message carries no data; the handler only reacts to its arrival, and the 250 ms
        // delay runs the clipboard check after onResume has returned.
        Message msg = Message.obtain();
        handler.sendMessageDelayed(msg, 250);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses return false from shouldCheckSession to skip the clipboard check on resume.
        if (shouldCheckSession()) {
            scheduleSessionCheck(this);
        }
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Streams converted with this are disposed at ON_DESTROY of this activity's lifecycle.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showToast(String msg) {
        // Null or empty messages show nothing, and the toast uses the application context.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    // 登录已过期：提示后跳转
    @Override
    public void onLoginExpired() {
        ToastUtils.show("登录已过期，请重新登录");
        // The flag tells the home screen that it was opened because the login expired.
        Bundle bundle = new Bundle();
        bundle.putBoolean(BaseConfig.KEY_LOGIN_EXPIRED, true);
        SchemeNavigator.openAppHome(this, bundle);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        if (useImmersiveStatusBar()) {
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setLightStatusBar(this);
        }

        // Binding runs after the layout is set so the views exist, and the Unbinder is kept so
        // onDestroy can release it.
        unbinder = ButterKnife.bind(this);
    }

    protected boolean useImmersiveStatusBar() {
        return true;
    }

    public void clearDisposables() {
        // Does nothing when no disposable was ever added or when the composite is already
        // disposed.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public T getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设置键盘显示状态监听
     *
     * @param softInputListener
     */
    protected void setSoftInputListener(SoftInputListener softInputListener) {
        this.softInputListener = softInputListener;
    }

    /**
     * 软键盘监听接口
     */
    public interface SoftInputListener {

        /**
         * 点击事件是否在编辑框外
         *
         * @param isOutside true在编辑框外部，隐藏键盘，false为在编辑框内部，不隐藏键盘
         */
        void onTouchOutside(boolean isOutside);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Interception is off by default, and subclasses turn it on through shouldInterceptTouch.
        if (shouldInterceptTouch()) {
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // Only a down event can hide the keyboard, and that event is still dispatched
                // normally afterwards.
                if (shouldHideKeyboard(ev)) {
                    // 隐藏软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                }
                return super.dispatchTouchEvent(ev);
            } else {
                // Other actions go to the window first and fall back to onTouchEvent when no view
                // consumed them.
                if (getWindow().superDispatchTouchEvent(ev)) {
                    return true;
                }
                return onTouchEvent(ev);
            }
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    protected boolean shouldInterceptTouch() {
        return false;
    }

    private boolean shouldHideKeyboard(MotionEvent event) {
        // 获取当前焦点
        View currentFocus = getCurrentFocus();
        // Only a focused AppCompatEditText counts; any other focus returns false without telling
        // the listener.
        if (currentFocus != null && currentFocus instanceof AppCompatEditText) {
            int[] leftTop = {0, 0};
            // 获取编辑框中的位置
            currentFocus.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int right = left + currentFocus.getWidth();
            int bottom = top + currentFocus.getHeight();
            // 点击事件是否发生在编辑框中（只比较纵向位置）
            boolean insideEditText = event.getY() > top && event.getY() < bottom;
            if (insideEditText) {
                // 点击事件在编辑框中，不隐藏键盘
                if (softInputListener != null) {
                    softInputListener.onTouchOutside(false);
                }
                return false;
            } else {
                // 点击事件不在编辑框中，需要隐藏键盘
                if (softInputListener != null) {
                    softInputListener.onTouchOutside(true);
                }
                return true;
            }
        }
        return false;
    }

    public void addDisposable(Disposable disposable) {
        // Created on the first add. After clearDisposables the composite stays non-null but
        // disposed, so RxJava disposes any disposable added later right away.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    protected void searchGoods(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        Map<String, String> maps = new HashMap<>();
        maps.put("keyWords", content);

        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // GoodsSearchCallback may show a dialog; failures go to SearchErrorCallback.
        addDisposable(GoodsRepository.INSTANCE.searchDtkGoods(maps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsSearchCallback(this, content), new SearchErrorCallback(this))
        );
    }

    protected void copyAndSearch(String content, FragmentActivity activity) {
        // The text is saved as history before the search, so the next clipboard check finds it
        // equal and does not search again.
        ClipTextStore.save(activity.getApplicationContext(), content);
        searchGoods(content);
    }


    protected void showClipboardGoodsDialog(FragmentActivity activity, String keyword, BaseGoods goods) {
        GoodsDialogFragment dialogFragment = GoodsDialogFragment.newInstance(goods);
        dialogFragment.setGoDetailListener(view1 -> {
            // Live goods (flag 1) open the details page with source "search". Other goods request
            // a conversion with no listener, so GoodsCovertCallback opens the returned URL itself.
            if (goods.getIsLiveGoods() == 1) {
                SchemeNavigator.openGoodsDetails(activity, goods.getGoodsId(), "", goods.getAnchorId(), goods.getSource() + "", goods.getIsAlliance() + "", "search");
            } else {
                covertGoods(goods.getGoodsId(), null);
            }
            // The dialog closes once either branch has been started.
            dialogFragment.dismiss();
        });
        dialogFragment.showInManager(activity.getSupportFragmentManager(), "ClipBoardGoodsDialogFragment");
    }

    public void covertGoods(String id, DataCallback listener) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // A null listener makes GoodsCovertCallback open the trade URL. A non-null listener
        // receives the data, or receives null from GoodsErrorCallback when the request fails.
        addDisposable(GoodsRepository.INSTANCE.getPrivilege(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsCovertCallback(this, listener), new GoodsErrorCallback(this, listener))
        );
    }
}
