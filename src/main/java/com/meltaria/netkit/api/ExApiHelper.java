/*
 * Static forwarding layer over ExApi for the favorites, follow, user-info, tag and token calls.
 * Each method hands its arguments to the proxy unchanged and returns the cold Observable. No
 * request is sent until the caller subscribes.
 */
package com.meltaria.netkit.api;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.MyFollowBean;
import com.meltaria.basekit.entity.base.UserQiNiuTokenEntity;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.netkit.RetrofitManager;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

/**
 * 个人中心接口：收藏、关注、用户资料、标签、七牛token
 */
public class ExApiHelper {

    /**
     * Created when the class is first initialized, which also makes RetrofitManager build its
     * Retrofit if that has not happened yet.
     */
    private static final ExApi exApi = RetrofitManager.getInstance().getRetrofit().create(ExApi.class);

    public static Observable<BaseResult<ArrayList<HomeGoodsBean>>> getFavoritesList(Map<String, String> params) {
        return exApi.getFavoritesList(params);
    }

    public static Observable<BaseResult<JsonElement>> collect(Map<String, String> params) {
        return exApi.collect(params);
    }

    public static Observable<BaseResult<JsonElement>> userFollow(Map<String, String> params) {
        return exApi.userFollow(params);
    }

    public static Observable<BaseResult<JsonElement>> saveUserInfo(Map<String, Object> params) {
        return exApi.saveUserInfo(params);
    }

    public static Observable<BaseResult<MyFollowBean>> getFollowList(Map<String, String> params) {
        return exApi.getFollowList(params);
    }

    /**
     * Forwards with no arguments; the tags come back as an ArrayList of strings inside BaseResult.
     */
    public static Observable<BaseResult<ArrayList<String>>> getTagList() {
        return exApi.getTagList();
    }

    public static Observable<BaseResult<UserQiNiuTokenEntity>> userQiNiuToken(Map<String, String> params) {
        return exApi.userQiNiuToken(params);
    }
}
