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

import l.D;
import l.G;
import l.H;
import l.P;
import l.V;

/**
 * 公共请求头组装
 */
public class HeaderInterceptor2 implements H {
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    /**
     * 公共请求头组装
     */
    private void addHeaders(Map<String, String> headers) {
        headers.put("Auth-Token", TextUtils.isEmpty(AppProfile.getInstance().getAppTempToken()) ? AppProfile.getInstance().getAppToken() : AppProfile.getInstance().getAppTempToken());
        headers.put("platform", BaseConfig.PLATFORM);
        headers.put("appVersion", AppProfile.getInstance().getAppVersionName());
        headers.put("appDeviceID", DeviceIdStore.Companion.getLazyInstance().getDeviceId());
        headers.put("appDeviceModel", AppProfile.getInstance().getAppDeviceModel());
        headers.put("appSystemVersion", AppProfile.getInstance().getAppVersionName());
    }


    private P addFormFields(P request) {
        Map<String, String> fields = new HashMap<>();
        D formBody = (D) request.a();
        for (int i = 0; i < formBody.size(); i++) {
            fields.put(formBody.c(i), formBody.d(i));
        }
        addHeaders(fields);
        D.a_2 builder = new D.a_2();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            builder.a(field.getKey(), field.getValue());
        }
        return request.f().c(builder.a()).a();

    }

    @Override
    public V intercept(H.a_2 chain) throws IOException {
        P request = chain.S();
        String method = request.e();
        P.a_2 builder = request.f();

        Map<String, String> headers = buildHeaders();
        if (!headers.isEmpty()) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                builder.a(headerEntry.getKey(), headerEntry.getValue());
            }
        }

        if (!TextUtils.isEmpty("")) {
            builder.a("User-Agent").a("User-Agent", "");
        }

        request = builder.a();

        if (METHOD_POST.equalsIgnoreCase(method)) {
        } else if (METHOD_GET.equalsIgnoreCase(method)) {
        }

        V response = chain.a(request);

        if (AppConfig.DEBUG_ENABLED) {
            //获取返回信息
            String content = response.a(Long.MAX_VALUE).g();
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

    private P addQueryParams(P request) {
        Map<String, String> queryParams = new HashMap<>();
        G.a_2 builder = request.h().j();
        addHeaders(queryParams);
        if (!queryParams.isEmpty()) {
            for (Map.Entry<String, String> param : queryParams.entrySet()) {
                builder.b(param.getKey(), param.getValue());
            }
        }
        return request.f().b(builder.a().v().toString()).a();
    }

}
