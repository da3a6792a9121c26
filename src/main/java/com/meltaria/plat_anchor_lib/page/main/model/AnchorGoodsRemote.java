/*
 * Loads one page of an anchor's goods. It packs the anchor id, type and page number into a string
 * map for AnchorRepo.INSTANCE.getAnchorGoods, subscribes the request on the io scheduler and
 * observes it on the Android main thread.
 */
package com.meltaria.plat_anchor_lib.page.main.model;

import android.content.Context;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.plat_anchor_lib.api.AnchorRepo;
import com.meltaria.plat_anchor_lib.page.main.contract.GoodsContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnchorGoodsRemote implements GoodsContract.GoodsModel {
    @Override
    public Observable<BaseResult<List<AnchorGoodsBean>>> loadGoods(
            Context context,
            String anchorId,
            String type,
            int pageNo) {

        Map<String, String> dataMap = new HashMap<>();
        // Concatenating with "" turns a null anchorId or type into the text "null" instead of
        // dropping the key, and pageNo 2 becomes "2".
        dataMap.put("anchorId", "" + anchorId);
        dataMap.put("type", "" + type);
        dataMap.put("pageNo", "" + pageNo);

        return AnchorRepo.INSTANCE.getAnchorGoods(dataMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

}
