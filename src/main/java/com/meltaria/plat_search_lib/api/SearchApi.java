/*
 * Declares the Retrofit service for the search module. Five GET endpoints take their whole query
 * string from a caller-supplied map, and one form-encoded POST takes its body fields the same way.
 * Each call returns an RxJava Observable of a BaseResult wrapper, and every call sends the same
 * urlname:base header.
 */
package com.meltaria.plat_search_lib.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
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

public interface SearchApi {

    /**
     * The goods search returns a list of beans. The banner, anchor and anchor-goods calls each
     * return one wrapper bean instead.
     */
    @GET("api/live/dtk-search")
    @Headers("urlname:base")
    Observable<BaseResult<List<SearchResultGoodsBean>>> searchGoods(@QueryMap Map<String, String> params);

    @GET("api/live/searchBanner")
    @Headers("urlname:base")
    Observable<BaseResult<SearchBannerPreBean>> searchBanner(@QueryMap Map<String, String> params);

    @GET("api/live/searchAnchor")
    @Headers("urlname:base")
    Observable<BaseResult<SearchResultAnchorBean>> searchAnchor(@QueryMap Map<String, String> params);

    @GET("api/live/searchZbGoods")
    @Headers("urlname:base")
    Observable<BaseResult<SearchResultAnchorGoodsBean>> searchAnchorGoods(@QueryMap Map<String, String> params);

    /**
     * Hot searches also come back as a list. The map supplies every query parameter, so an empty
     * map sends none.
     */
    @GET("api/live/get-hot-search")
    @Headers("urlname:base")
    Observable<BaseResult<List<SearchHotSearchBean>>> searchHotSearch(@QueryMap Map<String, String> params);

    /**
     * Only this call uses FormUrlEncoded, POST and FieldMap instead of GET and QueryMap. Its result stays a raw
     * JsonElement because no bean is bound to it.
     */
    @FormUrlEncoded
    @POST("api/live/customer/follow")
    @Headers("urlname:base")
    Observable<BaseResult<JsonElement>> followCustomer(@FieldMap Map<String, String> params);

}
