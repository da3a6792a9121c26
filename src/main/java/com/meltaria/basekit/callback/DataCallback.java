package com.meltaria.basekit.callback;

/** Result of an asynchronous fetch. */
public interface DataCallback<T> {

    void onFetched(T data);

    void onError(Throwable e);
}
