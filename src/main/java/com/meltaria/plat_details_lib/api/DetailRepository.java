/*
 * Single-instance enum that owns one DetailApi proxy, built from RetrofitManager's Retrofit when
 * INSTANCE is initialized. It forwards each call to that proxy with the map unchanged. Unlike the
 * anchor remote classes it adds no schedulers, so callers must choose subscribeOn and observeOn
 * themselves.
 */
package com.meltaria.plat_details_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public enum DetailRepository  {
    INSTANCE;

    private DetailApi exApi;
    public Observable<BaseResult<JsonElement>> collectGoods(Map<String, String> dataMap) {
        return exApi.collectGoods(dataMap);
    }

    public Observable<BaseResult<JsonElement>> deleteRemindLog(Map<String, String> dataMap) {
        return exApi.deleteRemindLog(dataMap);
    }

    public Observable<BaseResult<DetailMicroBean>> getGoodsDetail(Map<String, String> dataMap) {
        return exApi.getGoodsDetail(dataMap);
    }

    /**
     * Runs once during enum initialization, so exApi is set before any method can be reached
     * through INSTANCE.
     */
    DetailRepository() {
        exApi = RetrofitManager.getInstance().getRetrofit().create(DetailApi.class);
    }

    public Observable<BaseResult<List<DetailMicroBean>>> getGoodInfoDetail(Map<String, String> dataMap) {
        return exApi.getGoodInfoDetail(dataMap);
    }

    public Observable<BaseResult<List<DetailMicroBean>>> getDetailListByAnchor(Map<String, String> dataMap) {
        return exApi.getDetailListByAnchor(dataMap);
    }

    public Observable<BaseResult<JsonElement>> addRemindLog(Map<String, String> dataMap) {
        return exApi.addRemindLog(dataMap);
    }

}
