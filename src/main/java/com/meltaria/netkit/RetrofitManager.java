/*
 * Holds the app's single Retrofit, built on first use with an OkHttp client, a Gson converter and
 * an RxJava 2 call adapter. Requests pass through HostInterceptor, then HeaderInterceptor, then
 * the logging interceptor, so the log shows each request as the first two left it. The API helpers
 * create their service proxies from getRetrofit.
 */
package com.meltaria.netkit;

import com.meltaria.basekit.config.AppConfig;
import com.meltaria.basekit.utinity.gson.GsonProvider;
import com.meltaria.netkit.converter.GsonConverterFactory;
import com.meltaria.netkit.interceptor.HeaderInterceptor;
import com.meltaria.netkit.interceptor.HostInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 用来设置网络请求的BaseUrl,设置及添加公共请求头及拦截器。
 */
public class RetrofitManager {
    /**
     * Applied alike to connect, read and write, so each phase may wait up to 60 seconds.
     */
    private static final long TIMEOUT_SECONDS = 60;
    private Retrofit retrofit;

    private RetrofitManager() {
    }

    /**
     * 使用静态内部类实现单例 懒加载，线程安全
     */
    private static class InstanceHolder {
        private static final RetrofitManager instance = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return InstanceHolder.instance;
    }

    private Retrofit buildRetrofit() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The call adapter makes each service method return an Observable that sends nothing until
        // it is subscribed to. The request then runs on the subscribing thread unless a scheduler
        // is set.
        return new Retrofit.Builder()
                // 添加自定义client
                .client(builder
                        .addInterceptor(new HostInterceptor())
                        .addInterceptor(new HeaderInterceptor())
                        // 只在调试时输出完整日志，避免请求头中的token写入日志
                        .addInterceptor(new HttpLoggingInterceptor().setLevel(AppConfig.DEBUG_ENABLED ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE)) //log拦截器是okHttp的框架中已有封装的拦截器接口
                        .build())
                // 添加baseUrl
                .baseUrl("http://main.example/")
                // 添加json解析器
                .addConverterFactory(GsonConverterFactory.create(GsonProvider.getGson()))
                // 添加call适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        // Built by the first call that finds the field null; later calls get the same object.
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
        return retrofit;
    }
}
