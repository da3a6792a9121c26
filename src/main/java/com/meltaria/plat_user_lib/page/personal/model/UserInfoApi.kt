/*
 * Gives the user-info page three requests through ExApiHelper: saving fields, loading tags and
 * fetching a Qiniu upload token. Each returned Observable does its work on the io scheduler and
 * delivers on the Android main thread.
 */
package com.meltaria.plat_user_lib.page.personal.model

import com.meltaria.basekit.entity.base.BaseResult
import com.meltaria.basekit.entity.base.UserQiNiuTokenEntity
import com.meltaria.netkit.api.ExApiHelper
import com.google.gson.JsonElement
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap

class UserInfoApi {

    /*更新用户信息*/
    fun saveUserInfo(
        map: HashMap<String, Any>
    ): Observable<BaseResult<JsonElement?>?> {
        // The caller's map, with values of any type, is passed through as given, so its keys and
        // values must already match what the save request expects.
        return ExApiHelper.saveUserInfo(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /*加载标签数据*/
    fun loadTags(): Observable<BaseResult<ArrayList<String>?>?> {
        return ExApiHelper.getTagList().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /*获取七牛Token*/
    fun getQiniuToken(
        fileName: String
    ): Observable<BaseResult<UserQiNiuTokenEntity?>?> {
        val map = hashMapOf<String, String>()
        // The source is always sent as "app"; only the directory name varies, taken from the
        // fileName argument.
        map["from"] = "app"
        map["dir_name"] = fileName
        return ExApiHelper.userQiNiuToken(map).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
