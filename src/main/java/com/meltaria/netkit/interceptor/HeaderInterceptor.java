/*
 * OkHttp interceptor that adds the common headers to each request passing through it: an auth
 * token, platform, app version, device id, device model and system version. The header values are
 * read anew for every request, so a changed token applies to the next call. When
 * AppConfig.DEBUG_ENABLED is set, it also logs the request together with the full response body,
 * then returns the response unchanged.
 */
package com.meltaria.netkit.interceptor;

import android.text.TextUtils;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.config.AppConfig;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.utinity.common.DeviceIdStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共请求头组装
 */
public class HeaderInterceptor implements Interceptor {
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    /**
     * 公共请求头组装
     */
    private void addHeaders(Map<String, String> headers) {
        // The temporary token wins whenever it is non-empty; if it is null or empty, the regular
        // app token is sent.
        headers.put("Auth-Token", TextUtils.isEmpty(AppProfile.getInstance().getAppTempToken()) ? AppProfile.getInstance().getAppToken() : AppProfile.getInstance().getAppTempToken());
        // OkHttp rejects null header values, so each value put here has to be non-null or the
        // request fails before it is sent.
        headers.put("platform", BaseConfig.PLATFORM);
        headers.put("appVersion", AppProfile.getInstance().getAppVersionName());
        headers.put("appDeviceID", DeviceIdStore.Companion.getLazyInstance().getDeviceId());
        headers.put("appDeviceModel", AppProfile.getInstance().getAppDeviceModel());
        headers.put("appSystemVersion", AppProfile.getInstance().getAppSystemVersion());
    }


    private Request addFormFields(Request request) {
        Map<String, String> fields = new HashMap<>();
        FormBody formBody = (FormBody) request.body();
        for (int i = 0; i < formBody.size(); i++) {
            fields.put(formBody.name(i), formBody.value(i));
        }
        addHeaders(fields);
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.add(field.getKey(), field.getValue());
        }
        return request.newBuilder().post(builder.build()).build();

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        Request.Builder builder = request.newBuilder();

        // A fresh map per request; HashMap order means the headers go out in no fixed order.
        Map<String, String> headers = buildHeaders();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                // addHeader appends, so a header of the same name already on the request stays
                // alongside the new one.
                builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
        }

        if (!TextUtils.isEmpty("")) {
            builder.removeHeader("User-Agent").addHeader("User-Agent", "");
        }

        request = builder.build();

        if (METHOD_POST.equalsIgnoreCase(method)) {
        } else if (METHOD_GET.equalsIgnoreCase(method)) {
        }

        // Hands the request with its headers to the next interceptor or the network; its
        // exceptions propagate to the caller.
        Response response = chain.proceed(request);

        // peekBody with Long.MAX_VALUE buffers the whole body in memory, yet the response handed
        // back can still be read in full.
        if (AppConfig.DEBUG_ENABLED) {
            //获取返回信息
            String content = response.peekBody(Long.MAX_VALUE).string();
            Logger.log("服务器返回数据--->", request.toString() + "  " + content);
        }

        return response;
    }

    private Map<String, String> buildHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        addHeaders(headers);
        return headers;
    }

    private void putIfAbsent(Map<String, String> target, String key, String value) {
        if (!target.containsKey(key)) {
            target.put(key, value);
        }
    }

    private Request addQueryParams(Request request) {
        Map<String, String> queryParams = new HashMap<>();
        HttpUrl.Builder builder = request.url().newBuilder();
        addHeaders(queryParams);
        if (!queryParams.isEmpty()) {
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return request.newBuilder().url(builder.build().url().toString()).build();
    }

}
