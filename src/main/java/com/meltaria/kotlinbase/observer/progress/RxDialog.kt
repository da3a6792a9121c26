/*
 * Builds a dialog with no title and a transparent background that shows the rx_load_dialog layout,
 * for use as a loading indicator.
 */
package com.meltaria.kotlinbase.observer.progress

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.meltaria.kotlinbase.R

/**
 * 显示一个等待动画
 */
class RxDialog constructor(context: Context?, themeResId: Int) : Dialog(context!!, themeResId) {
    private var mLayoutParams: WindowManager.LayoutParams? = null

    init {
        // Must run before setContentView, because window features can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.also {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            mLayoutParams = it.attributes
            mLayoutParams?.alpha = 1f
            it.attributes = mLayoutParams
            mLayoutParams?.height = WindowManager.LayoutParams.MATCH_PARENT
            mLayoutParams?.gravity = Gravity.CENTER
        }
        // Inflating with a null parent means the layout root's own layout params are not applied.
        setContentView(LayoutInflater.from(context).inflate(R.layout.rx_load_dialog,null))
    }
}
