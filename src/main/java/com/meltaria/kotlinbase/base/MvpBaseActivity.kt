/*
 * Base activity for MVP screens: initView builds the presenter with initPresenter, attaches this
 * activity as its view and calls getNetworkData, and onDestroy detaches it. A StatusLayoutManager
 * wraps the content layout with loading, error, empty and network-error states, starting in
 * loading. The byUser flag decides where errors go. It is false until showContent, so failures
 * replace the page with a state view, and true afterwards, so they go to t. onRetry clears the
 * flag and reloads.
 */
package com.meltaria.kotlinbase.base

import android.content.Context
import android.widget.FrameLayout
import com.meltaria.kotlinbase.R
import com.meltaria.kotlinbase.basemvp.BaseContract
import com.meltaria.kotlinbase.statuslayout.OnRetryListener
import com.meltaria.kotlinbase.statuslayout.StatusLayoutManager
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

/**
 * MVP基类Activity
 */
abstract class MvpBaseActivity<P:BaseContract.BasePresenter> : BaseActivity(), BaseContract.BaseView,OnRetryListener{
    override fun isMvp(): Boolean {
        return true
    }
    /**
     * Null before initView and after onDestroy, so it is used through ?. calls.
     */
    protected var presenter: P? = null
    // 当前页，分页使用
    protected var page: Int = 1
    // 用户操作标识, 用户触发的吐司提示
    protected var byUser: Boolean = false
    // 状态布局管理器
    protected var statusLayoutManager: StatusLayoutManager? = null

    /**
     * 完成刷新
     * @param refreshLayout SmartRefreshLayout
     * @param success Boolean 是否成功了
     */
    protected fun finishRefresh(
        refreshLayout: SmartRefreshLayout,
        success: Boolean
    ) {
        // 两次调用分别忽略异常
        try {
            refreshLayout.finishRefresh(success)
        } catch (ignore: Exception) {
        }
        // A separate try block keeps an exception from finishRefresh from skipping finishLoadMore.
        try {
            refreshLayout.finishLoadMore(success)
        } catch (ignore: Exception) {
        }
    }

    /// 状态布局(loading\错误\空数据\网络异常)start
    override fun initStatusLayout() {
        // 初始化状态布局
        statusLayoutManager = StatusLayoutManager.newBuilder(this)
            .contentView(setContentId())
            .emptyDataView(R.layout.empty_data_layout)
            .errorView(R.layout.error_layout)
            .loadingView(R.layout.loading_layout)
            .netWorkErrorView(R.layout.network_error_layout)
            .onRetryListener(this)
            .build()
        statusLayoutManager?.showLoading()
        val contentLayout = findViewById<FrameLayout>(R.id.base_content_layout)
        contentLayout.addView(statusLayoutManager?.rootLayout)
    }

    /**
     * 重新加载
     */
    override fun onRetry() {
        statusLayoutManager?.showLoading()
        // Cleared so a failed reload shows a full-page state instead of going to t.
        byUser = false
        getNetworkData()
    }

    /**
     * 显示内容
     */
    protected fun showContent() {
        // From here on, errors go to t and leave the content on screen.
        byUser = true
        statusLayoutManager?.showContent()
    }

    /**
     * 显示错误信息
     * @param e 错误
     */
    protected fun showErrorMsg(e: Throwable) {
        if(e is Error){
            showErrorMsg(e.message)
        } else if (
            e !is HttpException
            && e !is ConnectException
            && e !is TimeoutException
            && e !is SocketTimeoutException
        ) {
            showErrorMsg("访问失败，请稍后重试！")
        } else {
            // Network failures map to this exact text, which showErrorMsg(String?) matches to pick
            // the network-error view.
            showErrorMsg("网络异常，请稍后重试！")
        }
    }

    /**
     * 显示提示信息
     * @param msg msg
     */
    override fun showMsg(msg: String) {
        // Presenter messages take the same byUser-dependent path as errors.
        showErrorMsg(msg)
    }

    override fun showMsg(e: Throwable) {
        showErrorMsg(e)
    }

    /**
     * 显示错误信息
     *
     * @param msg 错误信息
     */
    protected fun showErrorMsg(msg: String?) {
        if (byUser) {
            t(msg)
        } else {
            // Example: a ConnectException before showContent ends in the network-error view, while
            // after showContent the same text goes to t; a null msg with byUser false shows
            // nothing.
            when (msg) {
                "网络异常，请稍后重试！"
                -> statusLayoutManager?.showNetWorkError()
                else
                ->msg?.let { statusLayoutManager?.showError(0, it) }
            }
        }
    }
    /// 状态布局(loading\错误\空数据\网络异常)end

    ///---------------------------------------------数据----------------------------------------------------------------///

    /// 异步请求数据区域 start

    protected abstract fun initPresenter(): P
    /**
     * 请求网络数据
     */
    protected open fun getNetworkData() {}
    /// 异步请求数据区域 end
    ///---------------------------------------------数据----------------------------------------------------------------///

    override fun getcontext(): Context? {
        return this
    }

    ///---------------------------------------------初始化数据view设置----------------------------------------------------------------///
    override fun initView() {
        super.initView()
        // Created and attached before getNetworkData so an override can use the presenter at once.
        presenter=initPresenter()
        presenter?.attachView(this)
        getNetworkData()
    }
    ///---------------------------------------------初始化数据view设置----------------------------------------------------------------///



    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
        presenter=null
        // With both references cleared, later ?. calls on them do nothing.
        statusLayoutManager = null
    }
}
