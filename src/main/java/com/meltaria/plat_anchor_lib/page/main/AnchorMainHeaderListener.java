/*
 * Animates the activity's header while the refresh header is pulled. It writes the activity's
 * headerHeight field and moves, scales and fades activity views directly. Refresh and load-more
 * end after fixed delays of 3000 ms and 2000 ms without loading anything.
 */
package com.meltaria.plat_anchor_lib.page.main;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

class AnchorMainHeaderListener extends SimpleMultiPurposeListener {
    final AnchorMainActivity activity;

    AnchorMainHeaderListener(AnchorMainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(3000);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore(2000);
    }

    @Override
    public void onHeaderMoving(com.scwang.smartrefresh.layout.api.RefreshHeader kernel, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        // Integer halving, so an offset of 101 gives 50. The background is then shifted by that
        // amount minus scrollThreshold.
        activity.headerHeight=offset/2;

        activity.img_top_bac.setTranslationY(activity.headerHeight-activity.scrollThreshold);
        // percent is clamped to 1. A 0.4 pull scales the background to 1.4 and fades the toolbar
        // to 0.6, and any overpull stops at scale 2 and alpha 0.
        activity.img_top_bac.setScaleX(1f+Math.min(percent,1f));
        activity.img_top_bac.setScaleY(1f+Math.min(percent,1f));


        activity.toolbarLayout.setAlpha(1f-Math.min(percent,1f));

    }


}
