/*
 * Recolours one tab title: a selected title turns color_333333 and a deselected one color_999999,
 * read through the adapter's fragment. onEnter and onLeave are empty, so the colour switches at
 * once during swipes rather than blending.
 */
package com.meltaria.plat_home_lib.page.home;

import android.widget.TextView;

import com.meltaria.plat_home_lib.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TabTitleChangeListener implements CommonPagerTitleView.OnPagerTitleChangeListener {

    final TabAdapter adapter;

    final TextView titleView;

    TabTitleChangeListener(TabAdapter adapter, TextView titleView) {
        this.adapter = adapter;
        this.titleView = titleView;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public void onDeselected(int index, int totalCount) {
        // Fragment.getResources needs the fragment attached to a context; otherwise it throws
        // IllegalStateException.
        titleView.setTextColor(adapter.fragment.getResources().getColor(R.color.color_999999));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        titleView.setTextColor(adapter.fragment.getResources().getColor(R.color.color_333333));
    }
}
