/*
 * Rewrites the scheme, host and port of every outgoing request while keeping its path and query.
 * The target base is the default host unless the request carries a "urlname" header, whose first
 * value selects another base. The header is stripped before sending. The app.backend.url system
 * property, when set, replaces the chosen base for all requests, both with and without the header.
 */
package com.meltaria.netkit.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态添加多个baseUrl。不同业务接口存在不同环境下的baseUrl时，可以通过添加这个拦截器进行全局统一处理
 */
public class HostInterceptor implements Interceptor {

    /** 系统属性 app.backend.url 设置时，所有请求都发往该地址（本机的后端替身） */
    public static String backendUrl(String url) {
        // An unset or empty property leaves the given url unchanged.
        String backend = System.getProperty("app.backend.url");
        return TextUtils.isEmpty(backend) ? url : backend;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request oldRequest = chain.request();
        //获取原始的url
        HttpUrl oldHttpUrl = oldRequest.url();
        //获取request的创建者builder
        Request.Builder builder = oldRequest.newBuilder();
        //获取头信息中urlname的值集合
        List<String> urlnameList = oldRequest.headers("urlname");
        // Unrecognised urlname values keep this default.
        String baseUrl = "http://main.example/";
        //有urlname申明就会走if逻辑，注意urlname为header中的key，urlnameList.get(0)为value值
        if (null != urlnameList && urlnameList.size() > 0) {
            //删除请求头中的urlname
            builder.removeHeader("urlname");
            //获取头信息中配置的value
            String urlname = urlnameList.get(0);
            if (!TextUtils.isEmpty(urlname)) {
                // 其他值沿用默认地址
                switch (urlname) {
                    case "local_test":
                        baseUrl = "http://192.168.102.161:9742/";
                        break;
                    case "stat":
                        baseUrl = "https://stats.example/";
                        break;
                    case "cms_java":
                        baseUrl = "https://content.example/";
                        break;
                }
            } else {
                // An empty urlname clears the base, so only app.backend.url can supply the target.
                baseUrl = null;
            }
            HttpUrl url = HttpUrl.parse(backendUrl(baseUrl));
            //重建新的HttpUrl，需要重新设置的url部分
            HttpUrl.Builder newHttpUrlBuilder = oldHttpUrl
                    .newBuilder()
                    .scheme(url.scheme())
                    .host(url.host())
                    .port(url.port());
            // newBuilder already copies the path and query, so these steps carry the same values
            // over again when they are non-trivial.
            if (!TextUtils.isEmpty(oldHttpUrl.encodedPath()) && !TextUtils.equals("/", oldHttpUrl.encodedPath())) {
                newHttpUrlBuilder.encodedPath(oldHttpUrl.encodedPath());
            }
            if (!TextUtils.isEmpty(oldHttpUrl.encodedQuery())) {
                newHttpUrlBuilder.encodedQuery(oldHttpUrl.encodedQuery());
            }
            //获取处理后的新newRequest
            Request newRequest = builder.url(newHttpUrlBuilder.build()).build();
            return chain.proceed(newRequest);
        }

        //正常处理非动态地址类请求，都走这个baseUlr
        HttpUrl url = HttpUrl.parse(backendUrl("http://main.example/"));
        //重建新的HttpUrl，需要重新设置的url部分
        HttpUrl.Builder newHttpUrlBuilder = oldHttpUrl
                .newBuilder()
                .scheme(url.scheme())
                .host(url.host())
                .port(url.port());

        if (!TextUtils.isEmpty(oldHttpUrl.encodedPath()) && !TextUtils.equals("/", oldHttpUrl.encodedPath())) {
            newHttpUrlBuilder.encodedPath(oldHttpUrl.encodedPath());
        }
        if (!TextUtils.isEmpty(oldHttpUrl.encodedQuery())) {
            newHttpUrlBuilder.encodedQuery(oldHttpUrl.encodedQuery());
        }
        //获取处理后的新newRequest
        Request newRequest = builder.url(newHttpUrlBuilder.build()).build();
        return chain.proceed(newRequest);
    }

}
