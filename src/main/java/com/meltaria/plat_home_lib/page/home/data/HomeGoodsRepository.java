/*
 * Builds the request maps for the pick feed. Every call runs on the io scheduler and delivers on
 * the main thread. collect and subscribe are static so that the focus feed's model can send the
 * same requests. loadDetail and loadDetailPage pass their arguments straight through: url becomes
 * the goods ids or the reminder id, position becomes the collect status, and id becomes the
 * source.
 */
package com.meltaria.plat_home_lib.page.home.data;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.plat_home_lib.api.HomeRepository;
import com.meltaria.plat_home_lib.page.home.contract.SecondaryHomeContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model of the pick feed: the goods list is filtered by the selected anchor (cid) and filter type.
 */
public class HomeGoodsRepository implements SecondaryHomeContract.SecondaryHomeModel {

    @Override
    public Observable<BaseResult<List<HomeAnchorBean>>> loadAnchors(Context context) {
        return HomeRepository.INSTANCE.getAnchorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<List<HomeGoodsBean>>> loadGoodsList(Context context, String cid, String type, int page) {
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for null and "", and in either case the key is left out of the
        // request.
        if (!TextUtils.isEmpty(cid)) {
            map.put("anchorId", cid);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        // pageNo is always sent, as a decimal string; page 2 becomes "2".
        map.put("pageNo", "" + page);
        return HomeRepository.INSTANCE.getFeaturedInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<JsonElement>> loadDetail(Context context, String url, int position) {
        // The position argument is sent as the collect status.
        return collect(url, position);
    }

    @Override
    public Observable<BaseResult<JsonElement>> loadDetailPage(Context context, String url, int id, int py) {
        // id is sent as source, and py picks the add or the delete endpoint.
        return subscribe(url, id, py);
    }

    static Observable<BaseResult<JsonElement>> collect(String goodsIds, int status) {
        Map<String, String> map = new HashMap<>();
        map.put("goodsIds", "" + goodsIds);
        // status 1 collects and 0 uncollects; both values go out as strings.
        map.put("status", "" + status);
        return HomeRepository.INSTANCE.collect(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * py 1 adds the start reminder, any other value deletes it.
     */
    static Observable<BaseResult<JsonElement>> subscribe(String id, int source, int py) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        // Every reminder request, add or delete, sends type "1".
        map.put("type", "1");
        map.put("source", "" + source);
        Observable<BaseResult<JsonElement>> request = py == 1
                ? HomeRepository.INSTANCE.addSubscribeLog(map)
                : HomeRepository.INSTANCE.deleteSubscribeLog(map);
        // Scheduling is applied after the endpoint is chosen, so add and delete run on the same
        // threads.
        return request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
