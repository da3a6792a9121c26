/*
 * Retrofit interface for streamed downloads. The RANGE header requests partial content, and @Url
 * replaces the base URL for each call.
 */
package com.meltaria.kotlinbase.api

import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ApiService {

    //文件下载写这里
    @GET
    @Streaming//文件流读写防止oom
    fun download(@Header("RANGE") start: String,
                 @Url url: String): Observable<ResponseBody>

}
