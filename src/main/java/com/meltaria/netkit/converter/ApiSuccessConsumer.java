/*
 * Adapts an RxJava success callback so that subclasses receive each emitted value through
 * onSuccess.
 */
package com.meltaria.netkit.converter;

import io.reactivex.functions.Consumer;

public abstract class ApiSuccessConsumer<T> implements Consumer<T> {
    @Override
    public void accept(T t) throws Exception {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);
}
