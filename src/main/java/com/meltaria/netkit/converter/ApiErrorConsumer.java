/*
 * Routes RxJava error notifications to one of three subclass callbacks. An ApiException flagged as
 * an expired token goes to onTokenError, any other ApiException goes to onApiError, and every
 * other Throwable goes to onError.
 */
package com.meltaria.netkit.converter;

import android.util.Log;

import com.meltaria.netkit.error.ApiErrorType;
import com.meltaria.netkit.error.ApiException;

import io.reactivex.functions.Consumer;

public abstract class ApiErrorConsumer implements Consumer<Throwable> {

    @Override
    public void accept(Throwable e) {
        // Only ApiException carries a server code and an error type. An ApiException whose type is
        // anything but TOKEN_EXPIRED, including a null type, falls through to onApiError.
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.getApiError() == ApiErrorType.TOKEN_EXPIRED) {
                onTokenError();
            } else {
                onApiError(apiException.getErrorCode(), apiException.getMessage());
            }
        } else {
            Log.e("ApiError", Log.getStackTraceString(e));
            // Every non-API failure, such as an I/O or parsing error, is logged and reported with
            // the same fixed code -100 and a generic retry message.
            onError(-100, "网络错误，请重试");
        }
    }

    /**
     * token失效回调
     */
    protected abstract void onTokenError();

    /**
     * 服务器错误回调
     *
     * @param code 失败code
     * @param msg  失败信息
     */
    protected abstract void onApiError(int code, String msg);

    /**
     * 本地错误回调
     *
     * @param code 失败code
     * @param msg  失败信息
     */
    protected abstract void onError(int code, String msg);
}
