/*
 * Shows the user's followed accounts as a paged, searchable list. The refresh, retry and search
 * listeners call loadFollows with a page number, and showFollows merges the result into
 * followList, which followAdapter shares, then records page. Clicking or unfollowing a row stores
 * its index in clickPos. showNoData removes that row later, for example when EventBus delivers
 * code 10001.
 */
package com.meltaria.plat_user_lib.page.personal

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltaria.basekit.base.mvp.BaseMvpActivity
import com.meltaria.basekit.entity.base.EventBusBean
import com.meltaria.basekit.entity.base.MyFollowBean
import com.meltaria.basekit.a.b.SchemeNavigator
import com.meltaria.plat_user_lib.R
import com.meltaria.plat_user_lib.adapter.MyFollowAdapter
import com.meltaria.plat_user_lib.page.personal.contract.MyFollowContract
import com.meltaria.plat_user_lib.page.personal.presenter.MyFollowPresenter
import com.meltaria.uikit.loadstatusview.LoadStatusView
import com.meltaria.uikit.qmuidialog.QMUITipDialog
import com.meltaria.uikit.topbar.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFollowActivity : BaseMvpActivity<MyFollowPresenter>(), MyFollowContract.IView,
    MyFollowAdapter.IClickItemListener {

    /**
     * Views are looked up lazily on first access, so none may be read before the layout is
     * inflated.
     */
    private val top_bar by lazy { findViewById<QMUITopBar>(R.id.top_bar) }
    internal val refresh_layout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val load_status_view by lazy { findViewById<LoadStatusView>(R.id.load_status_view) }
    private val recyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    private val search_edit by lazy { findViewById<EditText>(R.id.search_edit) }

    private var tipDialog: QMUITipDialog? = null
    /**
     * Being lazy, it is built in setAdapter after followList exists; it holds that same list, so
     * changes to followList appear after notifyDataSetChanged.
     */
    protected val followAdapter: MyFollowAdapter by lazy { MyFollowAdapter(this, followList, this) }
    /**
     * Last page applied by showFollows; load-more requests page + 1, and a later page that returns
     * no rows leaves it unchanged.
     */
    internal var page = 1
    internal var nickName = ""
    /**
     * Row index used by cancelFollowSuccess; -1 until a row is clicked or unfollowed, and again once
     * that row is removed, so a removal needs one of those first.
     */
    private var clickPos: Int = -1
    private val followList = ArrayList<MyFollowBean.MyFollowListBean>()

    // Lets the listener classes reach the protected presenter.
    internal val followPresenter: MyFollowPresenter?
        get() = presenter

    override fun getLayoutId(): Int {
        return R.layout.my_follow_layout
    }

    override fun initEventBus(): Boolean {
        return true
    }

    override fun createPresenter(): MyFollowPresenter {
        return MyFollowPresenter()
    }

    override fun initView() {
        top_bar.addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1)
            .setOnClickListener(MyFollowBackClickListener(this@MyFollowActivity))
        top_bar.setTitle("我的关注")
        // Triggers a refresh so the first page loads through the refresh listener registered in
        // setListener.
        refresh_layout.autoRefresh()
        load_status_view.setRetryClickListener(MyFollowReloadClickListener(this@MyFollowActivity))
        setAdapter()
        setListener()
    }

    override fun getSearchKey(): String {
        return nickName
    }

    override fun onDestroy() {
        super.onDestroy()
        if (tipDialog != null) {
            tipDialog?.dismiss()
            tipDialog = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceiveMsg(eventBusBean: EventBusBean?) {
        if (eventBusBean != null) {
            // Code 10001 removes the row last clicked or unfollowed; other codes are ignored.
            if (eventBusBean.code == 10001) {
                showNoData()
            }
        }
    }

    override fun showNoData() {
        // Does nothing when clickPos is -1 or past the end of a reloaded list; e.g. 3 rows with
        // clickPos 2 drops the last row and resets to -1, so a repeated event removes nothing.
        if (clickPos !in followList.indices) return
        followList.removeAt(clickPos)
        clickPos = -1
        followAdapter.notifyDataSetChanged()
        if (followList.size == 0) {
            load_status_view.empty()
        }
    }

    private fun setAdapter() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = followAdapter
    }

    private fun setListener() {
        search_edit.setOnEditorActionListener(MyFollowSearchActionListener(this@MyFollowActivity))
        refresh_layout.setOnRefreshLoadMoreListener(MyFollowRefreshListener(this@MyFollowActivity))
    }

    override fun clickItem(position: Int) {
        // Remembered so that a later showNoData, such as from a 10001 event, removes this row.
        clickPos = position
        SchemeNavigator.openAnchorHome(
            this@MyFollowActivity,
            followList[position].id.toString(), "2"
        )
    }

    override fun cancelFollow(position: Int) {
        // The row is not removed here; it stays until showNoData acts on clickPos.
        clickPos = position
        presenter?.unfollow(followList[clickPos].id.toString())
    }

    override fun showLoading(str: String?) {
        showLoadingDialog(str)
    }

    fun showLoadingDialog(msg: String?) {
        // One dialog is built once and reused; any showing instance is dismissed first, and
        // touches outside it don't cancel it.
        dismissLoadingDialog()
        if (tipDialog == null) {
            tipDialog = QMUITipDialog.Builder(this@MyFollowActivity)
                .setIconType(1)
                .create()
            tipDialog?.setCanceledOnTouchOutside(false)
        }
        tipDialog?.show()
    }

    override fun showFollows(myFollowBean: MyFollowBean?, page: Int) {
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()
        // A null result shows the error view; a result whose list is null changes nothing beyond
        // finishing the indicators.
        if (myFollowBean == null) {
            load_status_view.error()
        } else if (myFollowBean.list != null) {
            load_status_view.removeStatusViews()
            val follows = myFollowBean.list
            // Page 1 with no rows is the empty state; a later page with no rows only marks that
            // there is no more data.
            if (page == 1 && follows.size == 0) {
                load_status_view.empty()
            } else {
                if (myFollowBean.totalNum != 0) {
                    val numText: TextView = findViewById(R.id.tv_follow_num);
                    numText.text = "关注用户(" + myFollowBean.totalNum + ")"
                }
                load_status_view.removeStatusViews()
                if (page != 1 && follows.size == 0) {
                    refresh_layout.setNoMoreData(true)
                } else {
                    // Page 1 replaces the list and later pages append; e.g. page 2 with 10 rows
                    // after 10 gives 20 rows and page = 2.
                    if (page == 1) followList.clear()
                    followList.addAll(follows)
                    this.page = page
                    followAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    fun dismissLoadingDialog() {
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }
}
