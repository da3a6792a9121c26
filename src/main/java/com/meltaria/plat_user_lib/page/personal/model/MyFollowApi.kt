/*
 * Wraps the follow-list and unfollow requests: each method fills a string map, passes it to
 * ExApiHelper, and returns an Observable that works on the io scheduler and delivers on the
 * Android main thread.
 */
package com.meltaria.plat_user_lib.page.personal.model

import com.meltaria.basekit.entity.base.BaseResult
import com.meltaria.basekit.entity.base.MyFollowBean
import com.meltaria.netkit.api.ExApiHelper
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MyFollowApi {
    /*加载关注信息*/
    fun loadFollowList(
        nickName: String,
        pageNo: Int
    ): Observable<BaseResult<MyFollowBean?>?> {
        val map = hashMapOf<String, String>()
        map["nickName"] = nickName
        // The page number is sent as a string, so page 3 becomes "3".
        map["pageNo"] = pageNo.toString() + ""
        // Results are always requested with the same sort rule, so callers cannot change the
        // ordering.
        map["sortRule"] = "time_desc"
        return ExApiHelper.getFollowList(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /*取消关注*/
    fun unfollowAnchors(id: String): Observable<BaseResult<JsonElement?>?> {
        val map = hashMapOf<String, String>()
        // The id is sent unchanged under the plural anchorIds key.
        map["anchorIds"] = id
        // The status is fixed at "0", so this method cannot send any other status.
        map["status"] = "0"
        return ExApiHelper.userFollow(map).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()
        )
    }
}
