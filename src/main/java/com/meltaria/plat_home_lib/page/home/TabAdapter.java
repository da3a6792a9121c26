/*
 * Supplies the tab bar for IndexHomeFragment. The tab count and each title's name come from
 * fragment.tabs. Every title is a custom layout that TabTitleChangeListener recolours on
 * selection, and tapping a title calls jumpToTab with that tab. getIndicator supplies one rounded
 * line, built from two colours, under the selected title.
 */
package com.meltaria.plat_home_lib.page.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.meltaria.basekit.entity.home.HomeTabData;
import com.meltaria.plat_home_lib.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.HXLinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicatorEx;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

class TabAdapter extends CommonNavigatorAdapter {


    final IndexHomeFragment fragment;

    TabAdapter(IndexHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // Read on every call, so the count follows fragment.tabs as it stands whenever the
        // navigator asks.
        return fragment.tabs.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        View customLayout = LayoutInflater.from(context).inflate(R.layout.home_fragment_index_home_tab_custom, null);
        TextView tabView = customLayout.findViewById(R.id.tv_tab);
        tabView.setText(fragment.tabs.get(index).getName());
        commonPagerTitleView.setContentView(customLayout);
        // Each title gets its own listener holding only this title's TextView, so a colour change
        // affects only this tab.
        commonPagerTitleView.setOnPagerTitleChangeListener(new TabTitleChangeListener(this, tabView));

        // Only index is captured; the tab itself is looked up in fragment.tabs when the click
        // happens.
        commonPagerTitleView.setOnClickListener(v-> fragment.jumpToTab(fragment.tabs.get(index)));

        return commonPagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Line indicator built from two colour ints; height 2, width 16 and radius 2 each pass
        // through UIUtil.dip2px with the context.
        LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context, new int[]{0xFFFF8AA2, 0xFFFF1F4C});
        indicator.setMode(LinePagerIndicatorEx.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 16.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }
}
