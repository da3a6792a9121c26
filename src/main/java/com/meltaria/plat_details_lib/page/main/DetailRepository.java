/*
 * Builds the request maps for the detail screen and returns Observables from the api-side
 * DetailRepository singleton. These Observables subscribe on the io scheduler and deliver on the
 * Android main thread. The list fetch picks one of two endpoints from sourceVal. Following picks
 * add or delete from status. Collecting always uses one endpoint and sends status as a field.
 */
package com.meltaria.plat_details_lib.page.main;

import android.content.Context;
import android.text.TextUtils;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.common.biz.FootGoodsBizImpl;
import com.meltaria.common.biz.api.FootGoodsBiz;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the call arguments into a string map and sends it through api.DetailRepository.
 */
public class DetailRepository implements DetailContract.Model {

    private FootGoodsBiz api;

    public DetailRepository() {
        api = new FootGoodsBizImpl();
    }

    @Override
    public io.reactivex.Observable<BaseResult<List<DetailMicroBean>>> fetchDetailList(Context context, String goodsId, String id, String anchorId, String source, int page, String sourceVal) {
        // TextUtils.equals accepts null, so a null sourceVal takes the general branch. The anchor
        // branch sends only anchorId, when non-empty, and pageNo.
        if (TextUtils.equals(sourceVal, "home_anchor_dynamic")) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(anchorId)) {
                map.put("anchorId", "" + anchorId);
            }
            map.put("pageNo", "" + page);
            return com.meltaria.plat_details_lib.api.DetailRepository.INSTANCE
                    .getDetailListByAnchor(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            Map<String, String> map = new HashMap<>();
            // Optional fields are left out of the map when they are null or empty, rather than
            // sent blank.
            if (!TextUtils.isEmpty(goodsId)) {
                map.put("goodsId", "" + goodsId);
            }
            if (!TextUtils.isEmpty(id)) {
                map.put("id", "" + id);
            }
            if (!TextUtils.isEmpty(anchorId)) {
                map.put("anchorId", "" + anchorId);
            }
            if (!TextUtils.isEmpty(source)) {
                map.put("source", "" + source);
            }
            // pageNo is always sent. Example: goodsId "g1", empty id, anchorId and source, page 3
            // and sourceVal "search" give {goodsId=g1, pageNo=3, type=1}.
            map.put("pageNo", "" + page);
            // The emptiness check runs first, so a null sourceVal never reaches equals.
            if (!TextUtils.isEmpty(sourceVal)) {
                if (sourceVal.equals("search")) {
                    map.put("type", "1");
                }
            }
            return com.meltaria.plat_details_lib.api.DetailRepository.INSTANCE
                    .getGoodInfoDetail(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public io.reactivex.Observable<BaseResult<JsonElement>> followAnchor(Context context, String id, String source, int status) {
        Map<String, String> map = new HashMap<>();
        // Unlike the list fetch, these keys are always present; concatenating with "" turns a null
        // argument into the string "null".
        map.put("id", "" + id);
        map.put("type", "1");
        map.put("source", "" + source);
        // Only status 1 adds the remind record. Any other value, such as 0, deletes it, using the
        // same map.
        if (status == 1) {
            return com.meltaria.plat_details_lib.api.DetailRepository.INSTANCE
                    .addRemindLog(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return com.meltaria.plat_details_lib.api.DetailRepository.INSTANCE
                    .deleteRemindLog(map)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    @Override
    public io.reactivex.Observable<BaseResult<JsonElement>> collectGoods(Context context, String goodsIds, String anchorId, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsIds", "" + goodsIds);
        map.put("anchorId", "" + anchorId);
        // status is sent as a text field rather than choosing an endpoint, so 0 becomes "0" and 1
        // becomes "1".
        map.put("status", "" + status);
        return com.meltaria.plat_details_lib.api.DetailRepository.INSTANCE
                .collectGoods(map)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
