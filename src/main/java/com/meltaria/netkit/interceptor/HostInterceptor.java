package com.meltaria.netkit.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.util.List;

import l.G;
import l.H;
import l.P;
import l.V;

/**
 * 动态添加多个baseUrl。不同业务接口存在不同环境下的baseUrl时，可以通过添加这个拦截器进行全局统一处理
 */
public class HostInterceptor implements H {

    @Override
    public V intercept(H.a_2 chain) throws IOException {
        P oldRequest = chain.S();
        //获取原始的url
        G oldHttpUrl = oldRequest.h();
        //获取request的创建者builder
        P.a_2 builder = oldRequest.f();
        //获取头信息中urlname的值集合
        List<String> urlnameList = oldRequest.b("urlname");
        String baseUrl = "http://main.example/";
        //有urlname申明就会走if逻辑，注意urlname为header中的key，urlnameList.get(0)为value值
        if (null != urlnameList && urlnameList.size() > 0) {
            //删除请求头中的urlname
            builder.a("urlname");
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
                baseUrl = null;
            }
            G url = G.d(baseUrl);
            //重建新的HttpUrl，需要重新设置的url部分
            G.a_2 newHttpUrlBuilder = oldHttpUrl
                    .j()
                    .p(url.s())
                    .k(url.h())
                    .a(url.n());
            if (!TextUtils.isEmpty(oldHttpUrl.c()) && !TextUtils.equals("/", oldHttpUrl.c())) {
                newHttpUrlBuilder.g(oldHttpUrl.c());
            }
            if (!TextUtils.isEmpty(oldHttpUrl.e())) {
                newHttpUrlBuilder.h(oldHttpUrl.e());
            }
            //获取处理后的新newRequest
            P newRequest = builder.a(newHttpUrlBuilder.a()).a();
            return chain.a(newRequest);
        }

        //正常处理非动态地址类请求，都走这个baseUlr
        G url = G.d("http://main.example/");
        //重建新的HttpUrl，需要重新设置的url部分
        G.a_2 newHttpUrlBuilder = oldHttpUrl
                .j()
                .p(url.s())
                .k(url.h())
                .a(url.n());

        if (!TextUtils.isEmpty(oldHttpUrl.c()) && !TextUtils.equals("/", oldHttpUrl.c())) {
            newHttpUrlBuilder.g(oldHttpUrl.c());
        }
        if (!TextUtils.isEmpty(oldHttpUrl.e())) {
            newHttpUrlBuilder.h(oldHttpUrl.e());
        }
        //获取处理后的新newRequest
        P newRequest = builder.a(newHttpUrlBuilder.a()).a();
        return chain.a(newRequest);
    }

}
