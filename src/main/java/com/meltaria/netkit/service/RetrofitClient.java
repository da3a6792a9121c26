package com.meltaria.netkit.service;

import com.meltaria.basekit.config.AppConfig;
import com.meltaria.basekit.utinity.json.GsonProvider;
import com.meltaria.netkit.interceptor.HeaderInterceptor2;
import com.meltaria.netkit.interceptor.HostInterceptor;

import java.util.concurrent.TimeUnit;

import l.L;

import p.a.a.h_2;
import p.x;

/**
 * 用来设置网络请求的BaseUrl,设置及添加公共请求头及拦截器。
 */
public class RetrofitClient {
    private static final long TIMEOUT_SECONDS = 60;
    private x retrofit;

    private RetrofitClient() {
    }

    /**
     * 使用静态内部类实现单例 懒加载，线程安全
     */
    private static class InstanceHolder {
        private static final RetrofitClient instance = new RetrofitClient();
    }

    public static RetrofitClient getInstance() {
        return InstanceHolder.instance;
    }

    private x buildRetrofit() {
        L.a_2 builder = new L.a_2();
        builder.b(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.d(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.e(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        return new x.a_2()
                // 添加自定义client
                .a(builder
                        .a(new HostInterceptor())
                        .a(new HeaderInterceptor2())
                        // 只在调试时输出完整日志，避免请求头中的token写入日志
                        .a(new l.b.a_2().a(AppConfig.DEBUG_ENABLED ? l.b.a_2.a_3.BODY : l.b.a_2.a_3.NONE)) //log拦截器是okHttp的框架中已有封装的拦截器接口
                        .a())
                // 添加baseUrl
                .a("http://main.example/")
                // 添加json解析器
                .a(p.b.a.a_2.a(GsonProvider.getGson()))
                // 添加call适配器
                .a(h_2.a())
                .a();
    }

    public x getRetrofit() {
        if (retrofit == null) {
            retrofit = buildRetrofit();
        }
        return retrofit;
    }
}
