/*
 * Pairs a follow-list view with its presenter: the view supplies a search key and shows paged
 * follows or an empty state, while the presenter loads pages and unfollows.
 */
package com.meltaria.plat_user_lib.page.personal.contract

import com.meltaria.basekit.base.mvp.MvpView
import com.meltaria.basekit.entity.base.MyFollowBean

interface MyFollowContract {

    interface IView : MvpView {
        /*选项卡*/
        fun getSearchKey(): String

        /*我的关注*/
        fun showFollows(bean: MyFollowBean?, pageNo: Int)

        /*异常情况*/
        fun showNoData()
    }

    interface IPresenter {
        /*我的关注*/
        fun loadFollows(pageNo: Int)
        fun unfollow(id: String)
    }
}
