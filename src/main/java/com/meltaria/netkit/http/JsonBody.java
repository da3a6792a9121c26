package com.meltaria.netkit.http;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import l.I;
import l.U;

public class JsonBody {
    public static U toJsonBody(Map<String, Object> param) {
        String json = JSON.toJSONString(param);
        return U.create(I.b("application/json;charset=utf-8"), json);
    }
}
