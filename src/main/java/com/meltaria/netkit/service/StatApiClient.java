/*
 * Enum singleton that exposes the stats endpoint. The Retrofit service is created once, when
 * INSTANCE is first initialised, using RetrofitManager's Retrofit.
 */
package com.meltaria.netkit.service;

import com.google.gson.JsonElement;

import com.meltaria.netkit.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public enum StatApiClient {

    INSTANCE;

    private StatService exApi;

    StatApiClient() {
        exApi = RetrofitManager.getInstance().getRetrofit().create(StatService.class);
    }

    public Observable<JsonElement> sendPoint(RequestBody body) {
        // The call returns a cold Observable, so nothing is sent until someone subscribes to it.
        return exApi.sendPoint(body);
    }
}
