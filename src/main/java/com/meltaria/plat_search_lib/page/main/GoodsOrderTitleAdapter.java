/*
 * Builds the sort tabs for the anchor-goods results fragment, one per orderList entry, with no
 * underline. A tap moves the tab indicator, stores the chosen sort type on the fragment and reruns
 * searchAnchorGoods with it. orderList must not change size while the tabs are shown, because the
 * count and the titles both index it.
 */
package com.meltaria.plat_search_lib.page.main;

import android.content.Context;
import android.graphics.Typeface;

import com.meltaria.basekit.entity.search.SearchResultOrderBean;
import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.plat_search_lib.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

class GoodsOrderTitleAdapter extends CommonNavigatorAdapter {

    final SearchResultChildGoodsFragment fragment;

    GoodsOrderTitleAdapter(SearchResultChildGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.orderList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

        titleView.setMinScale(1.0f);
        titleView.setText(fragment.orderList.get(index).getOrderName());
        titleView.setTextSize(14);
        // The 16dp side padding is converted through the application context, so getActivity()
        // must be non-null when titles are built.
        titleView.setPadding(DensityUtil.dp2px(fragment.getActivity().getApplicationContext(), 16), 0,
                DensityUtil.dp2px(fragment.getActivity().getApplicationContext(), 16), 0);
        titleView.setSelectedTypeface(Typeface.DEFAULT);
        titleView.setNormalColor(fragment.getResources().getColor(R.color.color_999999));
        titleView.setSelectedColor(fragment.getResources().getColor(R.color.color_333333));

        // Each tab is a quarter of the screen width. For example, on a 1080px-wide screen four
        // tabs take 270px each.
        titleView.setWidth(DensityUtil.getScreenWidth(fragment.getActivity()) / 4);
        titleView.setOnClickListener(v -> {
            fragment.search_result_indicator_order.onPageSelected(index);
            fragment.search_result_indicator_order.onPageScrolled(index, 0, 0);
            fragment.sortType = fragment.orderList.get(index).getOrderType();
            // Passes 2 as the second argument, while the refresh click passes 0. The keyword comes
            // from the search activity.
            fragment.getPresenter().searchAnchorGoods(
                    fragment.searchActivity.getContext(),
                    2,
                    fragment.searchActivity.getKeywordBean(),
                    fragment.sortType
            );
        });

        return titleView;

    }

}
