/*
 * Retrofit service for goods-detail calls: collecting goods, adding and deleting subscription
 * reminders, and fetching one DetailMicroBean or lists of them. Every method returns an Observable
 * of BaseResult and sends the header urlname: base. Each parameter map is passed through as form
 * fields or as a query string.
 */
package com.meltaria.plat_details_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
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

public interface DetailApi {
    @Headers("urlname:base")
    @FormUrlEncoded
    @POST("api/live/customer/collect")
    Observable<BaseResult<JsonElement>> collectGoods(
            @FieldMap Map<String, String> dataMap
    );

    /**
     * GET calls put each map entry into the query string, so an empty map adds no parameters.
     */
    @Headers("urlname:base")
    @GET("api/live/del-remind-log")
    Observable<BaseResult<JsonElement>> deleteRemindLog(
            @QueryMap Map<String, String> dataMap
    );
    @Headers("urlname:base")
    @GET("api/live/add-remind-log")
    Observable<BaseResult<JsonElement>> addRemindLog(
            @QueryMap Map<String, String> dataMap
    );

    @Headers("urlname:base")
    @GET("api/live/get-goods-detail")
    Observable<BaseResult<DetailMicroBean>> getGoodsDetail(
            @QueryMap Map<String, String> dataMap
    );

    @Headers("urlname:base")
    @GET("api/live/get-Good-info-detail")
    Observable<BaseResult<List<DetailMicroBean>>> getGoodInfoDetail(
            @QueryMap Map<String, String> dataMap
    );

    @Headers("urlname:base")
    @GET("api/live/getDetailListByAnchor")
    Observable<BaseResult<List<DetailMicroBean>>> getDetailListByAnchor(
            @QueryMap Map<String, String> dataMap
    );
}
