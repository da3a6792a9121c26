/*
 * Declares the user-info page contract: the presenter loads tags and saves fields, and the view
 * shows the tags and receives each saved key and value back.
 */
package com.meltaria.plat_user_lib.page.personal.contract

import com.meltaria.basekit.base.mvp.MvpView

interface UserInfoContract {

    interface IView : MvpView {
        /*标签数据*/
        fun showTags(tags: ArrayList<String>)

        /*保存结果*/
        fun showSaveResult(key: String, value: Any)
    }

    interface IPresenter {
        /*标签数据*/
        fun loadTags()

        /*保存用户信息*/
        fun saveUserInfo(key: String, value: Any)
        fun saveUserField(key: String, value: String)
    }
}
