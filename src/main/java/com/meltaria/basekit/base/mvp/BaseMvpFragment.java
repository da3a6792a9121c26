/*
 * Builds each MVP fragment's view in one pass in onCreateView: it reuses or creates the presenter
 * and attaches it, inflates the layout, binds views, optionally registers with EventBus, and hands
 * the root view to initViews. The view-level parts are released in onDestroyView, while the
 * presenter lives until onDestroy, so it survives a view being destroyed and recreated.
 */
package com.meltaria.basekit.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.toast.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment base: the presenter is attached in onCreateView, the layout inflated and bound with
 * ButterKnife, then initViews(rootView) runs; optional EventBus registration.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends Fragment implements MvpView {

    /**
     * Created once and cleared only in onDestroy, so it persists across view recreation.
     */
    protected P presenter;
    protected View rootView;

    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initViews(View view);

    protected boolean initEventBus() {
        return false;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run more than once for one fragment, for example on return from the
        // back stack, so an existing presenter is reused and just re-attached.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        if (initEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (initEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding, so it is non-null only while a bound view exists.
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Disposal happens at the fragment's ON_DESTROY, not at onDestroyView, so subscriptions
        // outlive a destroyed view.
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
        // getActivity() is null once the fragment is detached; the toast still shows, but no
        // navigation happens then.
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(BaseConfig.KEY_LOGIN_EXPIRED, true);
            SchemeNavigator.openAppHome(getActivity(), bundle);
        }
    }
}
