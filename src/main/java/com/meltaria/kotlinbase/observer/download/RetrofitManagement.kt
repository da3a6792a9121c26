/*
 * Holds one lazily built, synchronized singleton that owns a Retrofit ApiService and starts file
 * downloads through it. The init block runs once on first access to instance, building an OkHttp
 * client with connection retry, a 5 s connect timeout, 30 s read and write timeouts and a
 * HeaderInterceptor, then a Retrofit with Gson conversion and RxJava2 call adaptation. onDownload
 * passes the start value and url to ApiService.download and subscribes the observer on the io
 * scheduler.
 */
package com.meltaria.kotlinbase.observer.download

import com.meltaria.kotlinbase.api.ApiService
import com.meltaria.kotlinbase.api.HeaderInterceptor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManagement private constructor() {
    private val apiService:ApiService

    fun onDownload(start :String,url:String,observer: FileDownloadObserver<ResponseBody>)
    {

        apiService.download(start,url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(observer)
    }

    companion object {
        val instance: RetrofitManagement by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED)
            { RetrofitManagement() }
    }

    init {
        val builder = OkHttpClient.Builder()
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(5, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        builder.addInterceptor(HeaderInterceptor())// 添加head信息
        val apiClient = builder.build()
        val retrofit =  Retrofit.Builder()
        retrofit.client(apiClient)
        retrofit.baseUrl("http://download.example/")
        retrofit.addConverterFactory(GsonConverterFactory.create())
        retrofit.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        apiService = retrofit.build().create(ApiService::class.java)
    }
}
