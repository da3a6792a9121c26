/*
 * Declares the shared HTTP endpoints as Retrofit service methods, each returning an Observable of
 * BaseResult that wraps the decoded data. Paths have no leading slash, so Retrofit appends them to
 * the base URL's path. Every method also sends the fixed header urlname: base.
 */
package com.meltaria.netkit.api;

import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.GoodsCovertBean;
import com.meltaria.basekit.entity.base.MyFollowBean;
import com.meltaria.basekit.entity.base.UserQiNiuTokenEntity;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 公共接口（商品搜索、转链、淘宝授权、收藏、关注、用户资料、七牛token）
 */
public interface ExApi {

    @GET("api/live/dtk-search")
    @Headers("urlname:base")
    Observable<BaseResult<List<BaseGoods>>> searchDtkGoods(@QueryMap Map<String, String> params);

    /**
     * goodsId goes out as a single query parameter, encoded by Retrofit.
     */
    @GET("api/live/get-privilege-link")
    @Headers("urlname:base")
    Observable<BaseResult<GoodsCovertBean>> getPrivilege(@Query("goodsId") String goodsId);

    @GET("api/live/get-tb-auth-url")
    @Headers("urlname:base")
    Observable<BaseResult<String>> getAuthUrl(@QueryMap Map<String, String> params);

    @GET("api/live/check-tb-auth")
    @Headers("urlname:base")
    Observable<BaseResult<Boolean>> checkTbAuth(@QueryMap Map<String, String> params);

    /**
     * The RequestBody is sent as given, with its own content type; building it is left to the
     * caller.
     */
    @POST("api/live/customer/addUserAppInfo")
    @Headers("urlname:base")
    Observable<BaseResult<JsonElement>> addUserAppInfo(@Body RequestBody body);

    @GET("api/live/get-collect-list")
    @Headers("urlname:base")
    Observable<BaseResult<ArrayList<HomeGoodsBean>>> getFavoritesList(@QueryMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/live/customer/collect")
    @Headers("urlname:base")
    Observable<BaseResult<JsonElement>> collect(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("api/live/customer/follow")
    @Headers("urlname:base")
    Observable<BaseResult<JsonElement>> userFollow(@FieldMap Map<String, String> params);

    /**
     * Values are Objects here; each is turned into text before form encoding.
     */
    @FormUrlEncoded
    @POST("api/live/customer/saveCustomerInfo")
    @Headers("urlname:base")
    Observable<BaseResult<JsonElement>> saveUserInfo(@FieldMap Map<String, Object> params);

    @GET("api/live/get-follow-list")
    @Headers("urlname:base")
    Observable<BaseResult<MyFollowBean>> getFollowList(@QueryMap Map<String, String> params);

    /**
     * No parameters: the request carries only the path and the headers.
     */
    @GET("api/live/get-tag-list")
    @Headers("urlname:base")
    Observable<BaseResult<ArrayList<String>>> getTagList();

    @GET("api/live/get-qiniu-token")
    @Headers("urlname:base")
    Observable<BaseResult<UserQiNiuTokenEntity>> userQiNiuToken(@QueryMap Map<String, String> params);
}
