/*
 * Gives the home module one shared entry point to its endpoints. The enum's single constant builds
 * a HomeApi proxy from RetrofitManager's Retrofit, and each method hands its map straight to the
 * matching HomeApi call. The Observable comes back untouched: nothing is subscribed, cached or
 * moved to another thread here, so callers own subscription and scheduling.
 */
package com.meltaria.plat_home_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public enum HomeRepository {
    INSTANCE;

    /**
     * Retrofit proxy made once in the constructor and shared by all nine methods.
     */
    private HomeApi exApi;

    /**
     * Runs when INSTANCE is first initialised, so getRetrofit must return a Retrofit by then;
     * otherwise enum initialisation fails with an exception.
     */
    HomeRepository() {
        exApi = RetrofitManager.getInstance().getRetrofit().create(HomeApi.class);
    }

    /**
     * 获取首页选品官信息
     */
    public Observable<BaseResult<List<HomeAnchorBean>>> getAnchorInfo() {
        return exApi.getAnchorInfo();
    }

    /**
     * 删除上新提醒
     */
    public Observable<BaseResult<JsonElement>> deleteSubscribeLog(Map queries) {
        // The raw Map passes through unchecked, and its entries become query parameters of the GET
        // request.
        return exApi.deleteSubscribeLog(queries);
    }

    /**
     * 查询用户动态数
     */
    public Observable<BaseResult<String>> getDynamicCount(Map<String, String> queries) {
        return exApi.getDynamicCount(queries);
    }


    /**
     * 查询首页关注
     */
    public Observable<BaseResult<List<HomeGoodsBean>>> getAttentionInfo(Map data) {
        return exApi.getAttentionInfo(data);
    }


    /**
     * 查询首页精选
     */
    public Observable<BaseResult<List<HomeGoodsBean>>> getFeaturedInfo(Map data) {
        return exApi.getFeaturedInfo(data);
    }


    /**
     * 查询首页优选
     */
    public Observable<BaseResult<List<HomeGoodsBean>>> getQualityGoods(Map<String, String> data) {
        return exApi.getQualityGoods(data);
    }


    /**
     * 增加上新提醒
     */
    public Observable<BaseResult<JsonElement>> addSubscribeLog(Map queries) {
        return exApi.addSubscribeLog(queries);
    }

    /**
     * 查询用户信息
     */
    public Observable<BaseResult<UserInfoResponseEntity>> getCustomerInfo(Map<String, String> data) {
        return exApi.getCustomerInfo(data);
    }


    /**
     * 收藏
     */
    public Observable<BaseResult<JsonElement>> collect(Map data) {
        // The raw Map's entries are sent as form fields of the POST request.
        return exApi.collect(data);
    }
}
