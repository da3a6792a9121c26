package com.meltaria.basekit.base.mvp;

import com.meltaria.basekit.toast.ToastUtils;
import com.uber.autodispose.AutoDisposeConverter;

/**
 * The view side of the MVP screens: showLoading shows the loading state, hideLoading ends it, and
 * onLoginExpired handles an expired login (ApiErrorConsumer.onTokenError's handlers call it).
 */
public interface MvpView {

    /** Rx subscriptions bound with this end with the view's lifecycle. */
    <T> AutoDisposeConverter<T> bindLifecycle();

    default void showToast(String msg) {
        ToastUtils.show(msg);
    }

    void showLoading(String msg);

    void showError(String msg);

    void onError(Throwable throwable);

    default void showProgress(String msg) {
    }

    void hideLoading();

    void onLoginExpired();
}
