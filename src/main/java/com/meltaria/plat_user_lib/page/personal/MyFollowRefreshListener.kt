/*
 * Drives paging for MyFollowActivity: refresh requests page 1 from the presenter, and load-more
 * requests the page after activity.page.
 */
package com.meltaria.plat_user_lib.page.personal

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MyFollowRefreshListener(private val activity: MyFollowActivity) :
    OnRefreshLoadMoreListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the no-more-data footer so paging can continue after a reload.
        activity.refresh_layout.setNoMoreData(false)
        activity.followPresenter?.loadFollows(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        activity.followPresenter?.loadFollows(activity.page + 1)
    }
}
