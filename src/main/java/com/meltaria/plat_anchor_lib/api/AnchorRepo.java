/*
 * Enum singleton that creates one AnchorApi proxy from the shared Retrofit instance and passes
 * each call through unchanged, giving callers Observables for goods lists, the anchor page,
 * reminders and following.
 */
package com.meltaria.plat_anchor_lib.api;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsForeBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 主播相关API
 */
public enum AnchorRepo {
    INSTANCE;

    private AnchorApi exApi = RetrofitManager.getInstance().getRetrofit().create(AnchorApi.class);

    public Observable<BaseResult<List<AnchorGoodsBean>>> getAnchorGoods(Map<String, String> queryMap) {
        return exApi.getAnchorGoodsInfo(queryMap);
    }

    public Observable<BaseResult<List<AnchorGoodsForeBean>>> getAdvanceGoods(Map<String, String> queryMap) {
        return exApi.getAdvanceGoodsInfo(queryMap);
    }

    public Observable<BaseResult<AnchorDetailBean>> getAnchorPageInfo(Map<String, String> queryMap) {
        return exApi.getAnchorPage(queryMap);
    }

    /**
     * Takes a raw Map, so the compiler does not check that keys and values are Strings;
     * delRemindLog is the same.
     */
    public Observable<BaseResult<JsonElement>> addRemindLog(Map queryMap) {
        return exApi.addRemindLog(queryMap);
    }

    public Observable<BaseResult<JsonElement>> delRemindLog(Map queryMap) {
        return exApi.delRemindLog(queryMap);
    }

    //关注/取消关注主播
    public Observable<BaseResult<JsonElement>> followAnchor(Map<String, String> queryMap) {
        return exApi.followAnchor(queryMap);
    }
}
