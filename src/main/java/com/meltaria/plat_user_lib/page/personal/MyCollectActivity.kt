/*
 * Shows the user's collected goods in a pull-to-refresh list driven by GoodsPresenter.
 * MyCollectRefreshListener is registered for refresh and load-more, and each result comes back
 * through showGoods, which fills collectList. Tapping a row opens its goods details through
 * SchemeNavigator. A cancel tap saves the row in clickPos and calls the presenter's collectGoods,
 * and onCollectSuccess later removes that row. One QMUITipDialog is reused for the presenter's
 * loading state and is released in onDestroy.
 */
package com.meltaria.plat_user_lib.page.personal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltaria.basekit.a.b.SchemeNavigator
import com.meltaria.basekit.base.mvp.BaseMvpActivity
import com.meltaria.basekit.entity.home.HomeGoodsBean
import com.meltaria.plat_user_lib.R
import com.meltaria.plat_user_lib.adapter.MyCollectAdapter
import com.meltaria.plat_user_lib.page.personal.contract.MyCollectContract
import com.meltaria.plat_user_lib.page.personal.presenter.GoodsPresenter
import com.meltaria.uikit.loadstatusview.LoadStatusView
import com.meltaria.uikit.qmuidialog.QMUITipDialog
import com.meltaria.uikit.topbar.QMUITopBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class MyCollectActivity : BaseMvpActivity<GoodsPresenter>(), MyCollectContract.IView, MyCollectAdapter.IClickItemListener {

    private val top_bar by lazy { findViewById<QMUITopBar>(R.id.top_bar) }
    internal val refresh_layout by lazy { findViewById<SmartRefreshLayout>(R.id.refresh_layout) }
    private val load_status_view by lazy { findViewById<LoadStatusView>(R.id.load_status_view) }

    /**
     * Page of the last non-empty result that showGoods applied. It starts at 1.
     */
    internal var page = 1
    private var tipDialog: QMUITipDialog? = null
    /**
     * Row of the pending cancel request. cancelCollect sets it and onCollectSuccess removes that
     * row. It stays -1 until the first cancel tap.
     */
    private var clickPos = -1
    /**
     * MyCollectAdapterInitializer builds the adapter on the first getMyCollectAdaper call. After
     * that the same instance is returned each time.
     */
    private val adapterLazy = lazy(MyCollectAdapterInitializer(this))
    internal val collectList = ArrayList<HomeGoodsBean>()

    // Lets the listener classes reach the protected presenter.
    internal val collectPresenter: GoodsPresenter?
        get() = presenter

    override fun getLayoutId(): Int {
        return R.layout.my_collect_layout
    }

    override fun createPresenter(): GoodsPresenter {
        return GoodsPresenter()
    }

    override fun initView() {
        top_bar.addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1).setOnClickListener(MyCollectBackClickListener(this))
        top_bar.setTitle("我的收藏")

        refresh_layout.autoRefresh()

        load_status_view.setRetryClickListener(MyCollectReloadClickListener(this))

        initRecycler()
    }

    private fun initRecycler() {
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@MyCollectActivity)
            adapter = getMyCollectAdaper()
        }


        refresh_layout.setOnRefreshLoadMoreListener(MyCollectRefreshListener(this))
    }

    private fun getMyCollectAdaper(): MyCollectAdapter {
        return adapterLazy.value
    }

    override fun clickItem(pos: Int) {
        // pos comes from the holder's layout position and indexes collectList directly, so the
        // adapter must show collectList in the same order.
        val item = collectList[pos]

        SchemeNavigator.openGoodsDetails(this, item.goodsId, item.id.toString(), item.anchorId.toString(),
            item.source.toString(), item.isAlliance.toString(), " ")
    }

    override fun cancelCollect(pos: Int) {
        // A second cancel tap before the first one succeeds replaces this index, so
        // onCollectSuccess removes the later row.
        clickPos = pos

        presenter?.collectGoods(collectList[pos].goodsId, collectList[pos].anchorId)
    }

    /**
     * Cases: a null list shows the error view. Page 1 with 0 items shows the empty view. A later
     * page with 0 items turns on no-more-data and keeps the current rows. Otherwise page 1
     * replaces the rows, a later page appends, for example page 3 adds its items after pages 1–2,
     * and page is updated.
     */
    override fun showGoods(list: ArrayList<HomeGoodsBean>?, page: Int) {
        // Both are finished because this one callback answers both refresh and load-more.
        refresh_layout.finishRefresh()
        refresh_layout.finishLoadMore()

        if (list == null) {
            load_status_view.error()
        }
        else {
            if (page == 1 && list.size == 0) {
                load_status_view.empty()
            }
            else {
                load_status_view.removeStatusViews()

                if (page != 1 && list.size == 0) {
                    refresh_layout.setNoMoreData(true)
                }
                else {
                    if (page == 1) {
                        collectList.clear()
                    }

                    collectList.addAll(list)
                    this.page = page

                    getMyCollectAdaper().notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Any shown dialog is dismissed first. The single cached dialog is built on first use, cannot
     * be cancelled by an outside touch, and is shown again.
     */
    fun showLoadingDialog(message: String?) {
        dismissLoadingDialog()

        if (tipDialog == null) {
            tipDialog = QMUITipDialog.Builder(this)
                .setIconType(1)
                .create()
            tipDialog?.setCanceledOnTouchOutside(false)
        }
        tipDialog?.show()
    }

    fun dismissLoadingDialog() {
        if (tipDialog != null) {
            tipDialog?.dismiss()
        }
    }

    override fun showLoading(str: String?) {
        showLoadingDialog(str)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    override fun onCollectSuccess() {
        // Removes the row saved by cancelCollect. When the last row is removed, the empty view is
        // shown instead of the list.
        collectList.removeAt(clickPos)
        getMyCollectAdaper().notifyDataSetChanged()

        if (collectList.size == 0) {
            load_status_view.empty()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Dismissed and dropped so the dialog is not held after the activity is destroyed.
        this.tipDialog?.dismiss()
        this.tipDialog = null
    }
}
