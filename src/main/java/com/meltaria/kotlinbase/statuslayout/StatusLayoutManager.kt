/*
 * Builds a FrameLayout holding up to four stacked state views (content, loading, error and network
 * error), inflated from the layout ids given to the Builder. Each show call makes one of them
 * visible and hides every other child of the frame. Clicking the error or network-error view calls
 * the retry listener. rootLayout is only created here; the caller has to place it in its own view
 * hierarchy.
 */
package com.meltaria.kotlinbase.statuslayout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.meltaria.kotlinbase.R

/**
 * 状态布局管理：内容、加载中、错误、网络异常几种布局叠放在 rootLayout 中，每次只显示一种。
 * 错误和网络异常布局点击时回调重试。
 */
class StatusLayoutManager private constructor(builder: Builder) {

    /**
     * Declared before the views because inflate adds each one to this frame, and property
     * initializers run in order.
     */
    val rootLayout: FrameLayout = FrameLayout(builder.context)
    private val inflater = LayoutInflater.from(builder.context)
    private val contentView = inflate(builder.contentLayoutId)
    private val loadingView = inflate(builder.loadingLayoutId)
    private val errorView = inflate(builder.errorLayoutId)
    private val netWorkErrorView = inflate(builder.netWorkErrorLayoutId)
    private val retryListener = builder.retryListener

    init {
        errorView?.setOnClickListener { retryListener?.onRetry() }
        netWorkErrorView?.setOnClickListener { retryListener?.onRetry() }
    }

    private fun inflate(layoutId: Int): View? {
        // An id of 0 means the state is not wanted: no view is created, and showing that state
        // then hides everything.
        if (layoutId == 0) return null
        // attachToRoot is false so the layout's size attributes are resolved against the frame;
        // the view is then added hidden.
        val view = inflater.inflate(layoutId, rootLayout, false)
        view.visibility = View.GONE
        rootLayout.addView(view)
        return view
    }

    private fun show(view: View?) {
        for (i in 0 until rootLayout.childCount) {
            val child = rootLayout.getChildAt(i)
            child.visibility = if (child == view) View.VISIBLE else View.GONE
        }
    }

    fun showContent() = show(contentView)

    fun showLoading() = show(loadingView)

    fun showNetWorkError() = show(netWorkErrorView)

    /**
     * @param iconResId 错误图标，0 时保留布局中的图标
     * @param msg 错误信息
     */
    fun showError(iconResId: Int, msg: String) {
        errorView?.findViewById<TextView>(R.id.status_error_text)?.text = msg
        if (iconResId != 0) {
            errorView?.findViewById<ImageView>(R.id.status_error_img)?.setImageResource(iconResId)
        }
        show(errorView)
    }

    class Builder(internal val context: Context) {
        internal var contentLayoutId = 0
        internal var emptyDataLayoutId = 0
        internal var errorLayoutId = 0
        internal var loadingLayoutId = 0
        internal var netWorkErrorLayoutId = 0
        internal var retryListener: OnRetryListener? = null

        fun contentView(layoutId: Int) = apply { contentLayoutId = layoutId }
        fun emptyDataView(layoutId: Int) = apply { emptyDataLayoutId = layoutId }
        fun errorView(layoutId: Int) = apply { errorLayoutId = layoutId }
        fun loadingView(layoutId: Int) = apply { loadingLayoutId = layoutId }
        fun netWorkErrorView(layoutId: Int) = apply { netWorkErrorLayoutId = layoutId }
        fun onRetryListener(listener: OnRetryListener) = apply { retryListener = listener }
        /**
         * Ids left unset stay 0, so their states get no view.
         */
        fun build() = StatusLayoutManager(this)
    }

    companion object {
        /**
         * Lets Java call StatusLayoutManager.newBuilder(context) without going through the
         * Companion.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}
