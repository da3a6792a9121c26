/*
 * Gives each MVP screen a fixed start-up sequence in onCreate. It resets the resource
 * configuration, creates and attaches the presenter, and sets the layout through the overridden
 * setContentView, which also styles the status bar and binds views. It then optionally registers
 * with EventBus and finally calls initView. onDestroy releases the presenter, view bindings, Rx
 * subscriptions and EventBus registration. Subclasses supply getLayoutId, createPresenter and
 * initView, and switch on EventBus or keyboard hiding through the two boolean hooks.
 */
package com.meltaria.basekit.base.mvp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.basekit.toast.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * MVP activity base: default font scale, the presenter attached before setContentView,
 * ButterKnife, optional EventBus registration, a CompositeDisposable cleared on destroy and a
 * light translucent status bar.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements MvpView {

    /**
     * Null when createPresenter returns null, and again after onDestroy, so callers check it
     * first.
     */
    protected P presenter;
    protected Context context;

    private Unbinder unbinder;
    /**
     * Created on the first addDisposable call, so it stays null for screens that never add one.
     */
    private CompositeDisposable disposables;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initView();

    /**
     * This value is read both when registering in onCreate and when unregistering in onDestroy, so
     * it should return the same value each time.
     */
    protected boolean initEventBus() {
        return false;
    }

    /** When true, a touch outside the focused EditText hides the keyboard. */
    protected boolean isHideKeyboardEnabled() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setToDefaults sets the font scale back to 1. Updating the resources with that
        // configuration keeps the system font-size setting from scaling this screen's text.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        // The presenter exists and holds this view before the layout is set and initView runs, so
        // initView can call into it.
        presenter = createPresenter();
        context = this;
        if (presenter != null) {
            presenter.attachView(this);
        }

        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        // The isRegistered check keeps the same object from being registered twice.
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // ButterKnife can only find views after they are inflated, so binding comes after
        // super.setContentView.
        super.setContentView(layoutResID);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightStatusBar(this);
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes isViewAttached false, so presenter callbacks arriving during or
        // after teardown skip the view.
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (disposables != null) {
            disposables.clear();
        }
        if (initEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public P getPresenter() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Subscriptions bound with this are disposed when the activity reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void hideLoading() {
    }

    /** Login expired: tell the user and go home with KEY_LOGIN_EXPIRED set. */
    @Override
    public void onLoginExpired() {
        ToastUtils.show("登录已过期，请重新登录");
        Bundle bundle = new Bundle();
        bundle.putBoolean(BaseConfig.KEY_LOGIN_EXPIRED, true);
        SchemeNavigator.openAppHome(this, bundle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial ACTION_DOWN is checked. The event always goes on to super, so the tap
        // still reaches its target view.
        if (isHideKeyboardEnabled() && ev.getAction() == MotionEvent.ACTION_DOWN && isOutsideFocusedEditText(ev)) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isOutsideFocusedEditText(MotionEvent event) {
        View focus = getCurrentFocus();
        // With no focused EditText there is nothing to hide the keyboard for, so the answer is
        // false.
        if (!(focus instanceof EditText)) {
            return false;
        }
        // The focused view's top-left corner is read in window coordinates, and a point on the
        // edge counts as inside. Example: an EditText at (40, 300) sized 200×50 spans x 40–240 and
        // y 300–350, so a touch at x=260 is outside and hides the keyboard.
        int[] location = {0, 0};
        focus.getLocationInWindow(location);
        return event.getX() < location[0] || event.getX() > location[0] + focus.getWidth()
                || event.getY() < location[1] || event.getY() > location[1] + focus.getHeight();
    }
}
