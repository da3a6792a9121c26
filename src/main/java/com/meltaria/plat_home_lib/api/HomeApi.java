package com.meltaria.plat_home_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 接口定义
 */
public interface HomeApi {

    /**
     * 获取首页选品官动态信息
     */
    @GET(value = "api/live/get-anchor-info")
    @Headers({"urlname:base"})
    Observable<BaseResult<List<HomeAnchorBean>>> getAnchorInfo();

    /**
     * 收藏
     */
    @POST("api/live/customer/collect")
    @FormUrlEncoded
    @Headers({"urlname:base"})
    Observable<BaseResult<JsonElement>> collect(@FieldMap Map<String, String> data);

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("api/live/customer/customerInfo")
    @Headers({"urlname:base"})
    Observable<BaseResult<UserInfoResponseEntity>> getCustomerInfo(@FieldMap Map<String, String> data);

    /**
     * 查询首页精选数据
     */
    @GET(value = "api/live/get-featured-info")
    @Headers({"urlname:base"})
    Observable<BaseResult<List<HomeGoodsBean>>> getFeaturedInfo(@QueryMap Map<String, String> queries);

    /**
     * 删除上新提醒
     */
    @GET(value = "api/live/del-subscribe-log")
    @Headers({"urlname:base"})
    Observable<BaseResult<JsonElement>> deleteSubscribeLog(@QueryMap Map<String, String> queries);


    /**
     * 查询首页关注数据
     */
    @GET(value = "api/live/get-attention-info")
    @Headers({"urlname:base"})
    Observable<BaseResult<List<HomeGoodsBean>>> getAttentionInfo(@QueryMap Map<String, String> queries);

    /**
     * 查询优选数据
     */
    @GET(value = "api/live/get-quality-goods")
    @Headers({"urlname:base"})
    Observable<BaseResult<List<HomeGoodsBean>>> getQualityGoods(@QueryMap Map<String, String> queries);

    /**
     * 查询用户动态数
     */
    @GET(value = "api/live/dynamicCount")
    @Headers({"urlname:base"})
    Observable<BaseResult<String>> getDynamicCount(@QueryMap Map<String, String> queries);

    /**
     * 增加上新提醒
     */
    @GET(value = "api/live/add-subscribe-log")
    @Headers({"urlname:base"})
    Observable<BaseResult<JsonElement>> addSubscribeLog(@QueryMap Map<String, String> queries);


}
