package com.meltaria.netkit.converter;

import h.a.f.g_2;

public abstract class ApiSuccessConsumer<T> implements g_2<T> {
    @Override
    public void accept(T t) throws Exception {
        onSuccess(t);
    }

    protected abstract void onSuccess(T t);
}
