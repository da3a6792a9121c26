/*
 * Declares paired view and presenter contracts: views supply a Context and show messages or
 * errors; presenters attach and detach a view.
 */
package com.meltaria.kotlinbase.basemvp

import android.content.Context

interface BaseContract {
//    底层任务接口
     interface BaseView{
         fun getcontext(): Context?
         fun showMsg(msg: String)
         fun showMsg(e: Throwable)
     }
    interface BasePresenter{
        fun attachView(view: BaseView)
        fun detachView()
     }
}
