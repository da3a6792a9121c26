/*
 * Pull-to-refresh handler that reloads the anchor detail through the activity's presenter, using
 * the application context and the activity's current anchorId. It does not call finishRefresh
 * itself.
 */
package com.meltaria.plat_anchor_lib.page.main;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class AnchorMainRefreshListener implements OnRefreshListener {
    final AnchorMainActivity activity;

    AnchorMainRefreshListener(AnchorMainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        activity.getPresenter().loadDetail(activity.getApplicationContext(), activity.anchorId);
    }
}
