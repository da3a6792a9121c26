/*
 * Model of the focus feed. It requests the anchor list, a notice count for a given time, pages of
 * followed goods and recommended goods. Collect and reminder calls go to HomeGoodsRepository's
 * static helpers, so both feeds send the same requests.
 */
package com.meltaria.plat_home_lib.page.home.data;

import android.content.Context;

import com.google.gson.JsonElement;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.plat_home_lib.page.home.contract.HomeContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model of the focus feed: each request goes to api.HomeRepository on the io thread and answers on
 * the main thread.
 */
public class HomeRepository implements HomeContract.HomeModel {

    @Override
    public Observable<BaseResult<List<HomeAnchorBean>>> loadAnchors(Context context) {
        // The name is fully qualified because this class is also called HomeRepository, and the
        // simple name would mean this class.
        return com.meltaria.plat_home_lib.api.HomeRepository.INSTANCE.getAnchorInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<String>> loadNotice(Context context, String time) {
        Map<String, String> map = new HashMap<>();
        // The time argument is sent as the time parameter, converted to a string.
        map.put("time", "" + time);
        return com.meltaria.plat_home_lib.api.HomeRepository.INSTANCE.getDynamicCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<List<HomeGoodsBean>>> loadGoods(Context context, int page) {
        Map<String, String> map = new HashMap<>();
        // The page is sent as pageNo; page 3 becomes "3".
        map.put("pageNo", "" + page);
        return com.meltaria.plat_home_lib.api.HomeRepository.INSTANCE.getAttentionInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Collects (status 1) or uncollects (status 0) the goods whose id is given as url.
     */
    @Override
    public Observable<BaseResult<JsonElement>> loadDetail(Context context, String url, int position) {
        // The position argument is sent as that status.
        return HomeGoodsRepository.collect(url, position);
    }

    @Override
    public Observable<BaseResult<JsonElement>> loadDetailPage(Context context, String url, int id, int py) {
        // id is sent as source, and py 1 adds the reminder while any other value deletes it.
        return HomeGoodsRepository.subscribe(url, id, py);
    }

    @Override
    public Observable<BaseResult<List<HomeGoodsBean>>> loadRecommendedGoods(Context context) {
        // The recommended goods request is sent with an empty parameter map.
        return com.meltaria.plat_home_lib.api.HomeRepository.INSTANCE.getQualityGoods(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
