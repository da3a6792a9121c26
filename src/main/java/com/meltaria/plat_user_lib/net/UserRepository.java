/*
 * Enum singleton that builds the UserApi proxy once and forwards each call to it, passing the
 * caller's map through unchanged. The Observables it returns have no schedulers attached, so
 * callers choose the threads, as UserService does with io and the main thread.
 */
package com.meltaria.plat_user_lib.net;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.entity.user.UserLoginEntity;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public enum UserRepository {
    INSTANCE;

    /**
     * The proxy is created only in the constructor, and every method shares it.
     */
    private UserApi exApi;

    UserRepository() {
        // This runs when INSTANCE is first touched, so RetrofitManager must already be able to
        // supply a Retrofit instance by then.
        exApi = RetrofitManager.getInstance().getRetrofit().create(UserApi.class);
    }

    public Observable<BaseResult<List<UserFocusAnchorListBean>>> getAnchorList(Map<String, String> map) {
        return exApi.getAnchorList(map);
    }

    public Observable<BaseResult<JsonElement>> sendCode(Map<String, String> map) {
        return exApi.sendCode(map);
    }

    public Observable<BaseResult<UserInfoResponseEntity>> getCustomerInfo(Map<String, String> map) {
        return exApi.getCustomerInfo(map);
    }

    public Observable<BaseResult<UserLoginEntity>> login(Map<String, String> map) {
        return exApi.login(map);
    }

    public Observable<BaseResult<JsonElement>> setPassword(Map<String, String> map) {
        return exApi.setPassword(map);
    }

    public Observable<BaseResult<JsonElement>> follow(Map<String, String> map) {
        return exApi.follow(map);
    }
}
