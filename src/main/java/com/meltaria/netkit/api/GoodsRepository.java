/*
 * Enum singleton that forwards the goods search, link conversion, authorization and device-info
 * calls to its own ExApi proxy. Each Observable is returned unchanged.
 */
package com.meltaria.netkit.api;

import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.GoodsCovertBean;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 商品搜索、转链、淘宝授权及设备信息上报
 */
public enum GoodsRepository {
    /**
     * The only constant; the JVM creates it once when the enum class initializes, together with
     * its proxy.
     */
    INSTANCE;

    private final ExApi exApi = RetrofitManager.getInstance().getRetrofit().create(ExApi.class);

    public Observable<BaseResult<List<BaseGoods>>> searchDtkGoods(Map<String, String> params) {
        return exApi.searchDtkGoods(params);
    }

    public Observable<BaseResult<GoodsCovertBean>> getPrivilege(String goodsId) {
        return exApi.getPrivilege(goodsId);
    }

    public Observable<BaseResult<String>> getAuthUrl(Map<String, String> params) {
        return exApi.getAuthUrl(params);
    }

    public Observable<BaseResult<Boolean>> checkTbAuth(Map<String, String> params) {
        return exApi.checkTbAuth(params);
    }

    /**
     * The body is passed through untouched, so its content type and encoding are set by the
     * caller.
     */
    public Observable<BaseResult<JsonElement>> addUserAppInfo(RequestBody body) {
        return exApi.addUserAppInfo(body);
    }
}
