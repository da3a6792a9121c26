/*
 * Builds string parameter maps for the favorites-list and collect requests and hands them to
 * ExApiHelper. Each returned Observable subscribes on the RxJava io scheduler and delivers results
 * on the Android main thread.
 */
package com.meltaria.plat_user_lib.page.personal.model

import com.meltaria.basekit.entity.base.BaseResult
import com.meltaria.basekit.entity.home.HomeGoodsBean
import com.meltaria.netkit.api.ExApiHelper
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyCollectApi {
    /*加载收藏商品*/
    fun loadGoodsPage(
        pageNo: Int
    ): Observable<BaseResult<ArrayList<HomeGoodsBean>?>?> {
        val map = hashMapOf<String, String>()
        // Page numbers are sent as strings, so page 2 becomes "2"; appending the empty string
        // leaves the value unchanged.
        map["pageNo"] = pageNo.toString() + ""
        return ExApiHelper.getFavoritesList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /*收藏或取消商品*/
    fun collectGoods(
        id: String, anchorId: String
    ): Observable<BaseResult<JsonElement?>?> {
        val map = hashMapOf<String, String>()
        map["goodsIds"] = id
        map["anchorId"] = anchorId
        // The status is fixed at "0" here, so callers cannot send any other status through this
        // method.
        map["status"] = "0"
        return ExApiHelper.collect(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
