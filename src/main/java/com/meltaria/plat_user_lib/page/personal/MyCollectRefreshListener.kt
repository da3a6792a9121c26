package com.meltaria.plat_user_lib.page.personal

import com.meltaria.plat_user_lib.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MyCollectRefreshListener(private val activity: MyCollectActivity) :
    OnRefreshLoadMoreListener {
    /**
     * Pull-to-refresh reloads from page 1.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.findViewById<SmartRefreshLayout>(R.id.refresh_layout).a(false)
        MyCollectActivity.getPresenter2(activity)?.requestGoods(1)
    }

    /**
     * Load-more requests the page after the activity's current page.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        MyCollectActivity.getPresenter2(activity)?.requestGoods(
            MyCollectActivity.getPage(
                activity
            ) + 1
        )
    }
}
