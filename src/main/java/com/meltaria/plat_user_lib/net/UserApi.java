/*
 * Retrofit interface for the user endpoints. It has one GET that takes a query map and five
 * form-encoded POSTs that take field maps, and each of them carries the header urlname:base. Each
 * method returns an Observable of BaseResult that the repository hands out without any scheduler
 * set.
 */
package com.meltaria.plat_user_lib.net;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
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

public interface UserApi {
    /**
     * QueryMap entries are appended to the URL as query parameters.
     */
    @GET("api/live/anchor-list")
    @Headers("urlname:base")
    Observable<BaseResult<List<UserFocusAnchorListBean>>> getAnchorList(@QueryMap Map<String, String> map);

    /**
     * FormUrlEncoded is required here because Retrofit rejects FieldMap without it. The map's
     * entries become the form body.
     */
    @FormUrlEncoded
    @Headers("urlname:base")
    @POST("api/live/message/sendCode")
    Observable<BaseResult<JsonElement>> sendCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers("urlname:base")
    @POST("api/live/customer/customerInfo")
    Observable<BaseResult<UserInfoResponseEntity>> getCustomerInfo(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers("urlname:base")
    @POST("api/live/customer/login")
    Observable<BaseResult<UserLoginEntity>> login(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers("urlname:base")
    @POST("api/live/customer/passwordSet")
    Observable<BaseResult<JsonElement>> setPassword(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @Headers("urlname:base")
    @POST("api/live/customer/follow")
    Observable<BaseResult<JsonElement>> follow(@FieldMap Map<String, String> map);
}
