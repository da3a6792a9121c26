package com.meltaria.plat_user_lib.net;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import h.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Enum singleton. Every method hands back the stream from UserApi unchanged, so the caller sets up
 * threading and the subscription.
 */
public enum UserRepository {
    INSTANCE;

    private UserApi exApi;

    UserRepository() {
        // Runs once, on first access to INSTANCE, so RetrofitManager must be ready by then.
        exApi = RetrofitManager.getInstance().getRetrofit().a(UserApi.class);
    }

    public l_2<BaseResult<List<UserFocusAnchorListBean>>> getAnchorList(Map<String, String> map) {
        return exApi.getAnchorList(map);
    }

    public l_2<BaseResult<JsonElement>> sendCode(Map<String, String> map) {
        return exApi.sendCode(map);
    }

    public l_2<BaseResult<UserInfoResponseEntity>> getCustomerInfo(Map<String, String> map) {
        return exApi.getCustomerInfo(map);
    }

    public l_2<BaseResult<UserLoginEntity>> login(Map<String, String> map) {
        return exApi.login(map);
    }

    public l_2<BaseResult<JsonElement>> setPassword(Map<String, String> map) {
        return exApi.setPassword(map);
    }

    public l_2<BaseResult<JsonElement>> follow(Map<String, String> map) {
        return exApi.follow(map);
    }
}
