package com.meltaria.netkit.service;

import com.google.gson.JsonElement;

import h.a.C;

import l.U;

public enum StatApiClient {

    INSTANCE;

    private StatService exApi;

    StatApiClient() {
        exApi = RetrofitClient.getInstance().getRetrofit().a(StatService.class);
    }

    public C<JsonElement> sendPoint(U body) {
        return exApi.sendPoint(body);
    }
}
