/*
 * Retrofit declaration of the stats upload. The "urlname: stat" header is the key that
 * HostInterceptor maps to its stats base URL.
 */
package com.meltaria.netkit.service;

import com.google.gson.JsonElement;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface StatService {

    @Headers({"urlname:stat","Content-Type: application/json; charset=utf-8"})
    @POST("/sendPoint")
    Observable<JsonElement> sendPoint(
            @Body RequestBody body
    );
}
