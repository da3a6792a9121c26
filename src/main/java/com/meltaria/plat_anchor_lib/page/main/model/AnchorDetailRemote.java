/*
 * Builds request parameter maps for following anchors and loading an anchor's detail page, hands
 * them to AnchorRepo.INSTANCE, and returns the resulting Observable, subscribed on the RxJava io
 * scheduler with results delivered on the Android main thread. Nothing is sent until a caller
 * subscribes.
 */
package com.meltaria.plat_anchor_lib.page.main.model;

import android.content.Context;
import android.text.TextUtils;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.plat_anchor_lib.api.AnchorRepo;
import com.meltaria.plat_anchor_lib.page.main.contract.AnchorDetailContract;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class AnchorDetailRemote implements AnchorDetailContract.DetailModel {
    @Override
    public Observable<BaseResult<JsonElement>> follow(Context context, String anchorIds, int status) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("anchorIds", anchorIds);
        // status is sent as its decimal text, so 1 becomes "1"; anchorIds is put into the map as
        // given.
        dataMap.put("status", status + "");
        return AnchorRepo.INSTANCE.followAnchor(dataMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<BaseResult<AnchorDetailBean>> loadDetail(Context context, String anchorId) {
        Map<String, String> dataMap = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so in either case the map stays empty
        // and the request carries no anchorId key at all.
        if (!TextUtils.isEmpty(anchorId)) {
            dataMap.put("anchorId", anchorId);
        }
        return AnchorRepo.INSTANCE.getAnchorPageInfo(dataMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
