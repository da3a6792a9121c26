package com.meltaria.plat_user_lib.net;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.google.gson.JsonElement;

import h.a.l_2;

import java.util.List;
import java.util.Map;

import p.c.d_2;
import p.c.e_2;
import p.c.f_2;
import p.c.k_2;
import p.c.o_2;
import p.c.u;

/**
 * All paths are relative and sit under api/live/. Every endpoint carries the same "urlname:base"
 * value, and each takes a single map holding all its request parameters.
 */
public interface UserApi {
    @f_2("api/live/anchor-list")
    @k_2("urlname:base")
    l_2<BaseResult<List<UserFocusAnchorListBean>>> getAnchorList(@u Map<String, String> map);

    @e_2
    @k_2("urlname:base")
    @o_2("api/live/message/sendCode")
    l_2<BaseResult<JsonElement>> sendCode(@d_2 Map<String, String> map);

    @e_2
    @k_2("urlname:base")
    @o_2("api/live/customer/customerInfo")
    l_2<BaseResult<UserInfoResponseEntity>> getCustomerInfo(@d_2 Map<String, String> map);

    @e_2
    @k_2("urlname:base")
    @o_2("api/live/customer/login")
    l_2<BaseResult<UserLoginEntity>> login(@d_2 Map<String, String> map);

    @e_2
    @k_2("urlname:base")
    @o_2("api/live/customer/passwordSet")
    l_2<BaseResult<JsonElement>> setPassword(@d_2 Map<String, String> map);

    @e_2
    @k_2("urlname:base")
    @o_2("api/live/customer/follow")
    l_2<BaseResult<JsonElement>> follow(@d_2 Map<String, String> map);
}
