/*
 * Declares one Retrofit GET request for the app-version check; the type query value is marked as
 * already encoded, so Retrofit sends it without escaping.
 */
package com.meltaria.netkit.update.api;

import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.entity.base.BaseResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface AppUpdateApi {

    /**
     * 检测app是否需要更新
     **/
    @GET("api/live/check-app-version")
    @Headers("urlname:base")
    Observable<BaseResult<AppUpdateEntity>> checkAppVersion(@Query(value = "type", encoded = true) String type);

}
