/*
 * Drives paging for MyCollectActivity: pull-to-refresh asks the presenter for page 1, and
 * load-more asks for the page after activity.page.
 */
package com.meltaria.plat_user_lib.page.personal

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MyCollectRefreshListener(private val activity: MyCollectActivity) :
    OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the no-more-data footer so paging can go forward again after the reload.
        activity.refresh_layout.setNoMoreData(false)
        activity.collectPresenter?.requestGoods(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.collectPresenter?.requestGoods(activity.page + 1)
    }
}
