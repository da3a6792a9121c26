/*
 * Builds the category tabs at the top of the search results page, one per entry in the parent
 * fragment's categoryList, with a gradient underline. A tap moves the indicator and switches the
 * ViewPager to the matching page. categoryList order must therefore match the pager's page order.
 */
package com.meltaria.plat_search_lib.page.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.meltaria.basekit.entity.search.SearchResultCategoryBean;
import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.plat_search_lib.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.HXLinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicatorEx;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

class CategoryTitleAdapter extends CommonNavigatorAdapter {

    final SearchResultFragment fragment;

    CategoryTitleAdapter(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.categoryList.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The underline is built from two colour stops and is 2dp high, 15dp wide and rounded by
        // 2dp. Its start edge accelerates and its end edge decelerates as it slides between tabs.
        LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context, new int[]{0xFFFF8AA2, 0xFFFF1F4C});
        indicator.setMode(LinePagerIndicatorEx.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);

        titleView.setMinScale(1.0f);
        titleView.setText(fragment.categoryList.get(index).getCategoryName());
        titleView.setTextSize(14);
        titleView.setSelectedTypeface(Typeface.DEFAULT);
        titleView.setNormalColor(fragment.getResources().getColor(R.color.color_999999));
        titleView.setSelectedColor(fragment.getResources().getColor(R.color.color_333333));

        // Every category tab is a fixed 120dp wide regardless of screen width, unlike the sort
        // tabs, which take a fraction of the screen.
        titleView.setWidth(DensityUtil.dp2px(fragment.getActivity(), 120));

        titleView.setOnClickListener(v -> {
            fragment.search_result_indicator.onPageSelected(index);
            fragment.search_result_indicator.onPageScrolled(index, 0, 0);
            // After the indicator is moved by hand, the pager is switched as well, so the tab and
            // the page change on the same tap.
            fragment.search_result_view_pager.setCurrentItem(index);
        });

        return titleView;

    }

}
