/*
 * Base activity for search screens that ties an MVP presenter to the activity lifecycle and
 * watches the clipboard for text to search. onCreate creates and attaches the presenter, sets the
 * layout (which also binds ButterKnife views and styles the status bar), optionally registers with
 * EventBus, then calls initView. On each resume a delayed handler message reads the clipboard, and
 * text that differs from the last stored value is saved and sent to a goods search whose first hit
 * appears in a dialog. Network calls share one CompositeDisposable, and onDestroy detaches the
 * presenter, unbinds views, disposes that composite and unregisters from EventBus.
 */
package com.meltaria.plat_search_lib.base;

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
import com.meltaria.basekit.clipboard.ClipTextStore;
import com.meltaria.basekit.clipboard.ClipboardUtil;
import com.meltaria.basekit.entity.base.BaseGoods;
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

/**
 * <p>
 * Describe : Activity
 */
public abstract class BaseSearchMvpActivity<T extends BasePresenter> extends FragmentActivity implements MvpView {
    /**
     * Holds the activity only through a weak reference, so a pending clipboard check does not keep
     * a destroyed activity reachable.
     */
    private final ActivityHandler handler = new ActivityHandler(this);
    /**
     * Created lazily by the first addDisposable call and shared by the search and privilege
     * requests.
     */
    private CompositeDisposable disposables;
    protected Context context;
    protected T presenter;
    private Unbinder unbinder;
    protected Resources resources;
    /**
     * May be null; isTouchOutsideFocus tells it whether an ACTION_DOWN landed inside or outside
     * the focused edit field.
     */
    protected FocusChangeListener focusListener;

    //子类实现
    protected abstract T createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected boolean initEventBus() {
        // Returning true registers this activity with the default EventBus in onCreate and
        // unregisters it in onDestroy, so the value must not change between those calls.
        return false;
    }

    protected boolean shouldUseStatusBar() {
        return true;
    }

    //自定义点击事件
    protected boolean isCustomTouchEnabled() {
        // When true, dispatchTouchEvent hides the soft keyboard on taps outside the focused edit
        // field.
        return false;
    }

    //检查剪切板
    protected boolean shouldCheckClipboard() {
        // When true, every onResume schedules a clipboard check 250 ms later.
        return true;
    }

    protected boolean isLoadingEnabled() {
        return true;
    }

    //设置焦点状态改变监听器
    protected void setFocusListener(FocusChangeListener listener) {
        this.focusListener = listener;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Streams converted with this are disposed automatically at this activity's ON_DESTROY
        // event.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showToast(String message) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onLoginExpired() {
        ToastUtils.show("登录已过期，请重新登录");
        // Opens the app home as a new task with KEY_LOGIN_EXPIRED set to true in the extras
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean(BaseConfig.KEY_LOGIN_EXPIRED, true);
        SchemeNavigator.openAppHomeNewTask(BaseSearchMvpActivity.this, bundle);
    }

    @Override
    public void onError(Throwable throwable) {

    }

    //记录剪切板内容并搜索
    protected void recordAndSearch(String text, FragmentActivity activity) {
        // The text is stored before searching, so the next clipboard check finds it equal to the
        // stored value and does not search it again.
        ClipTextStore.save(activity.getApplicationContext(), text);
        searchKeyword(text);
    }

    protected void showClipboardGoodsDialog(FragmentActivity activity, String keyword, BaseGoods searchGoods) {
        GoodsDialogFragment dialogFragment = GoodsDialogFragment.newInstance(searchGoods);
        // Live-stream goods (isLiveGoods == 1) open their detail page by scheme with source
        // "search"; other goods go through covertAndJump with no listener, so a successful
        // conversion opens the trade URL. The dialog is dismissed in both cases.
        dialogFragment.setGoDetailListener(v -> {
            //直播导购商品
            if (searchGoods.getIsLiveGoods() == 1) {
                SchemeNavigator.openGoodsDetails(activity, searchGoods.getGoodsId(), "", searchGoods.getAnchorId(), "" + searchGoods.getSource(),
                        "" + searchGoods.getIsAlliance(), "search");
            } else {
                covertAndJump(searchGoods.getGoodsId(), null);
            }
            dialogFragment.dismiss();
        });
        dialogFragment.showInManager(activity.getSupportFragmentManager(), "ClipBoardGoodsDialogFragment");

    }

    public void clearDisposables() {
        // The disposed composite is kept rather than replaced, so in RxJava anything added to it
        // afterwards is disposed at once instead of running.
        if (disposables != null && !disposables.isDisposed()) disposables.dispose();
    }

    private boolean isTouchOutsideFocus(MotionEvent event) {
        // Only a focused AppCompatEditText counts; otherwise the result is false and the listener
        // is not called. Only y is compared, strictly: with top 200 and height 100, y 250 is
        // inside (listener gets false) and y 320 or exactly 300 is outside (listener gets true).
        View view = getCurrentFocus();
        if (view != null && view instanceof AppCompatEditText) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], right = left + view.getWidth(), bottom = top + view.getHeight();
            if (event.getY() > top && event.getY() < bottom) {
                if (this.focusListener != null) this.focusListener.onFocusChanged(false);
                return false;
            }
            if (this.focusListener != null) this.focusListener.onFocusChanged(true);
            return true;
        }
        return false;
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    //点击事件处理
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With custom touch disabled the default dispatch runs unchanged.
        if (!isCustomTouchEnabled()) return super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutsideFocus(ev)) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
            // The down event still dispatches normally, so hiding the keyboard does not swallow
            // the tap.
            return super.dispatchTouchEvent(ev);
        }
        // Other actions follow the default order: the window gets the event first, and
        // onTouchEvent runs only if nothing in it consumes the event.
        if (getWindow().superDispatchTouchEvent(ev)) return true;
        return onTouchEvent(ev);
    }

    /**
     * Activity中拿到presenter
     */
    public T getPresenter() {
        return presenter;
    }

    protected void searchKeyword(String keyword) {
        // Null or empty keywords send no request.
        if (TextUtils.isEmpty(keyword)) return;
        Map<String, String> map = new HashMap<>();
        map.put("keyWords", keyword);
        // Runs on the io scheduler and delivers on the main thread; SearchGoodsCallback handles
        // results and SearchErrorCallback failures.
        addDisposable(GoodsRepository.INSTANCE.searchDtkGoods(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SearchGoodsCallback(this, keyword), new SearchErrorCallback(this)));
    }

    public void covertAndJump(String goodsId, DataCallback listener) {
        // Empty ids send no request; with a listener the outcome goes to it, without one a
        // successful result opens the trade page.
        if (TextUtils.isEmpty(goodsId)) return;
        addDisposable(GoodsRepository.INSTANCE.getPrivilege(goodsId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new GoodsCovertCallback(this, listener), new CovertErrorCallback(this, listener)));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The resource configuration is replaced with defaults, for example font scale 1, before
        // any view is inflated.
        resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // createPresenter runs before context is assigned, so it must not rely on getContext(); it
        // may return null, and then no view is attached.
        this.presenter = this.createPresenter();
        this.context = this;
        if (this.presenter != null) this.presenter.attachView(this);
        super.onCreate(savedInstanceState);
        // setContentView also binds views, so initView can use bound fields.
        this.setContentView(getLayoutId());
        // Skips registration when this instance is already registered.
        if (this.initEventBus() && !EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detachView();
            // Nulling the presenter makes getPresenter return null after destroy.
            this.presenter = null;
        }
        if (unbinder != null) unbinder.unbind();
        clearDisposables();
        if (this.initEventBus()) EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes less than 250 ms apart queue several checks, but the first one stores the text,
        // so later ones find it equal and skip it.
        if (shouldCheckClipboard()) scheduleActivityCheck(this);
    }

    private void scheduleActivityCheck(FragmentActivity activity) {
        // The message carries no data; the handler treats every message as a clipboard check.
        handler.sendMessageDelayed(Message.obtain(), 250);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each call, not only the one from onCreate, restyles the status bar and replaces unbinder
        // with a fresh ButterKnife binding.
        if (shouldUseStatusBar()) {
            StatusBarUtil.setTranslucentStatus(this);
            StatusBarUtil.setLightStatusBar(this);
        }
        unbinder = ButterKnife.bind(this);
    }

    private static class ActivityHandler extends Handler {
        private final WeakReference<BaseSearchMvpActivity> activityRef;

        public ActivityHandler(BaseSearchMvpActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseSearchMvpActivity activity = activityRef.get();
            // The activity may already be collected when the delayed message arrives; the check is
            // then skipped.
            if (activity != null) {
                String clipContent = ClipboardUtil.getText(activity.getApplicationContext());
                String cachedText = ClipTextStore.load(activity.getApplicationContext());
                // For example, copying "shoes" triggers one search; the next resume finds "shoes"
                // stored and does nothing.
                if (!TextUtils.isEmpty(clipContent) && !TextUtils.equals(clipContent, cachedText)) {
                    activity.recordAndSearch(clipContent, activity);
                }
            }
        }
    }

    /**
     * onFocusChanged(true) means the touch fell outside the focused field, false means inside.
     */
    public interface FocusChangeListener {
        void onFocusChanged(boolean focused);
    }

}
