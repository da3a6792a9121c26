/*
 * Base fragment for MVP screens, following the same flow as the activity variant: initView creates
 * and attaches the presenter and calls getNetworkData, and onDestroy detaches it. The status
 * layout is built from the fragment's context and contentLayoutId, starts in loading and is added
 * into base_content_layout of the fragment's view. Errors become full-page states while byUser is
 * false and go to t once showContent has set it.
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
 * MVP基类AbstractMvpFragment
 */
abstract class MvpBaseFragment<P : BaseContract.BasePresenter> : BaseFragment(),
    BaseContract.BaseView,
    OnRetryListener {
     override fun isMvp(): Boolean {
         return true
     }

    /**
     * Assigned in initView; onDestroy detaches it but leaves the reference set.
     */
    protected var presenter: P? = null

    // 当前页，分页使用
    protected var page: Int = 1

    // 用户操作标识, 用户触发的吐司提示
    protected var byUser: Boolean = false

    ///----------------------------------------------状态布局--------------------------------------------------///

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
        // Run separately so a failure in finishRefresh still lets finishLoadMore end a load-more.
        try {
            refreshLayout.finishLoadMore(success)
        } catch (ignore: Exception) {
        }
    }

    /**
     * Returns null when the fragment has no context, such as when it is not attached.
     */
    override fun getcontext(): Context? {
        return this.context
    }

    override fun initStatusLayout() {
        // Without a context no status layout is built and statusLayoutManager stays unchanged.
        val context = getcontext() ?: return
        // 初始化状态布局
        statusLayoutManager = StatusLayoutManager.newBuilder(context)
            .contentView(contentLayoutId())
            .emptyDataView(R.layout.empty_data_layout)
            .errorView(R.layout.error_layout)
            .loadingView(R.layout.loading_layout)
            .netWorkErrorView(R.layout.network_error_layout)
            .onRetryListener(this)
            .build()
        statusLayoutManager?.showLoading()

        // The fragment's view must already exist here, since it is dereferenced with !!.
        val contentLayout =
            view!!.findViewById<FrameLayout>(R.id.base_content_layout)
        contentLayout.addView(statusLayoutManager?.rootLayout)
    }

    /**
     * 重新加载
     */
    override fun onRetry() {
        statusLayoutManager?.showLoading()
        // Cleared so a failed reload shows a full-page state rather than going to t.
        byUser = false
        getNetworkData()
    }

    /**
     * 显示内容
     */
    protected fun showContent() {
        byUser = true
        statusLayoutManager?.showContent()
    }

    /**
     * 显示错误信息
     * @param e 错误
     */
    protected fun showErrorMsg(e: Throwable) {
        // An Error keeps its own message; other non-network exceptions get a generic failure text.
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
            // This exact text is what showErrorMsg(String?) matches to show the network-error
            // view.
            showErrorMsg("网络异常，请稍后重试！")
        }
    }

    /**
     * 显示提示信息
     * @param msg msg
     */
    override fun showMsg(msg: String) {
        // Presenter messages follow the same byUser-dependent path as errors.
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
    protected fun showErrorMsg(msg:String?) {
        if (byUser) {
            t(msg)
        } else {
            // Example: a SocketTimeoutException before showContent shows the network-error view,
            // and after it the text goes to t; a null msg with byUser false shows nothing.
            when (msg) {
                "网络异常，请稍后重试！"
                -> statusLayoutManager?.showNetWorkError()
                else
                ->msg?.let { statusLayoutManager?.showError(0, it) }
            }
        }
    }

    ///----------------------------------------------状态布局--------------------------------------------------///


    ///---------------------------------------------数据------------------------------------------///
    /// 异步请求数据 start
    protected abstract fun initPresenter(): P
    /**
     * 请求网络数据
     */
    protected open fun getNetworkData() {}

    /// 异步请求数据 end

    ///---------------------------------------------初始化数据view设置----------------------------------------------------------------///
    override fun initView() {
        super.initView()
        // Created and attached before getNetworkData so an override can use the presenter
        // immediately.
        presenter = initPresenter()
        //绑定View
        presenter?.attachView(this)
        getNetworkData()
    }
    ///---------------------------------------------初始化数据view设置----------------------------------------------------------------///

    override fun onDestroy() {
        super.onDestroy()
        presenter?.detachView()
    }

}
