/*
 * Declares the collected-goods page contract: the presenter requests goods pages and sends collect
 * changes, and the view shows each page or success.
 */
package com.meltaria.plat_user_lib.page.personal.contract

import com.meltaria.basekit.base.mvp.MvpView
import com.meltaria.basekit.entity.home.HomeGoodsBean

interface MyCollectContract {

    interface IView : MvpView {
        /*收藏商品*/
        fun showGoods(goods: ArrayList<HomeGoodsBean>?, pageNo: Int)

        /*取消收藏成功*/
        fun onCollectSuccess()
    }

    interface IPresenter {
        /*收藏商品*/
        fun requestGoods(pageNo: Int)
        fun collectGoods(id: String, anchorId: String)
    }
}
