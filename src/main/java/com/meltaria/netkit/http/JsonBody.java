/*
 * Serializes a string-keyed map to JSON with fastjson and wraps it as an OkHttp request body typed
 * application/json in UTF-8.
 */
package com.meltaria.netkit.http;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class JsonBody {
    public static RequestBody toJsonBody(Map<String, Object> param) {
        String json = JSON.toJSONString(param);
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
    }
}
