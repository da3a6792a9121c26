/*
 * An OkHttp interceptor that sends each request one of two ways, depending on whether it carries a
 * bqs_auth header. With the header, the header is removed; if its first value equals MD, the host
 * and port are taken from a fixed base URL, otherwise the original host is kept. In both of those
 * cases the scheme is forced to https while the path and query stay unchanged. Without the header,
 * common headers are added with values read from AppProfile, and User-Agent is replaced with an
 * empty value.
 */
package com.meltaria.kotlinbase.api

import com.meltaria.basekit.entity.base.AppProfile
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        //旧请求
        val oldRequest = chain.request()
        val oldUrl = oldRequest.url()

        //构造一个新的请求
        val builder = oldRequest.newBuilder()
        var httpUrl = oldUrl
        val list = oldRequest.headers("bqs_auth")
        //更新建造者并返回更新后的HttpUrl
        return if (list != null && list.size > 0) {
            builder.removeHeader("bqs_auth")
            val headerValues = list[0]
            val newBaseUrl: HttpUrl?
            when (headerValues) {
                MD -> {
                    //动态修改MD值
                    newBaseUrl = HttpUrl.parse("https://logs.example/")
                    httpUrl = newBaseUrl!!

                }
                //其他值沿用原请求的地址
                else -> {
                }
            }

            // Only scheme, host and port are replaced. For an unmatched value httpUrl is still
            // oldUrl, so an http URL on port 80 comes out as https on port 80.
            val newFullUrl = oldUrl
                    .newBuilder()
                    .scheme("https")
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .build()

            //更新建造者并返回更新后的新请求
            builder.url(newFullUrl)

            return chain.proceed(builder.build())
        } else {
            //给header添加统一参数
            val request = chain.request()
                    .newBuilder()
                    .addHeader("urlname", "base")
                    .addHeader("Auth-Token", AppProfile.getInstance().appToken)
                    .addHeader("AppVersion", AppProfile.getInstance().appVersionName)
                    .addHeader("AppApiVersion", AppProfile.getInstance().appApiVersion)
                    .addHeader("AppDeviceID", AppProfile.getInstance().appDeviceID)
                    .addHeader("AppSystemVersion", AppProfile.getInstance().appSystemVersion)
                    .removeHeader("User-Agent")
                    .addHeader("User-Agent","")
                    .build()

            return chain.proceed(request)
        }
    }


}


private val MD = "maidian"
