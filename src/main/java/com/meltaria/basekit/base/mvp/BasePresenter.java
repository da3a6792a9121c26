package com.meltaria.basekit.base.mvp;

/**
 * Presenter base: holds the view between attachView and detachView; getView() is null outside
 * that span, so callbacks check isViewAttached() first.
 */
public class BasePresenter<V extends MvpView> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }
}
