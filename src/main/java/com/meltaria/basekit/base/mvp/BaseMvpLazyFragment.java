package com.meltaria.basekit.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The lazy MVP fragment under the names its one subclass uses: initView(View), isVisibleToUser,
 * isViewPrepared, onUserInvisible, handleError, hideDialog, onRetry. V is the view type the
 * presenter talks to.
 */
public abstract class BaseMvpLazyFragment<P extends BasePresenter, V extends MvpView> extends BaseMvpFragment<P> {

    protected boolean isVisibleToUser;
    protected boolean isViewPrepared;

    protected abstract void initView(View view);

    protected abstract void loadData();

    @Override
    protected void initViews(View view) {
        initView(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        isVisibleToUser = getUserVisibleHint();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        isVisibleToUser = visible;
        if (visible) {
            lazyLoad();
        } else {
            onUserInvisible();
        }
    }

    protected void lazyLoad() {
        loadData();
    }

    protected void onUserInvisible() {
    }

    /** An error of a request: handed to onError. */
    public void handleError(Throwable t) {
        onError(t);
    }

    public void hideDialog() {
    }

    /** Retry after an error: loads again. */
    public void onRetry() {
        loadData();
    }
}
