/*
 * Supplies the tab strip of the activity's magicIndicator, with one scaling title view per entry
 * in activity.categories and a single rounded line indicator. Tapping a title moves the indicator
 * straight to that tab and then switches the activity's viewPager. The tab list and the pager must
 * therefore be built from the same categories in the same order.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.content.Context;
import android.graphics.Typeface;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.plat_anchor_lib.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.HXLinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicatorEx;
import net.lucode.hackware.magicindicator.ext.titles.ScaleTransitionPagerTitleView;

class TabNavigatorAdapter extends CommonNavigatorAdapter{
    final AnchorMainActivity activity;

    TabNavigatorAdapter(AnchorMainActivity activity) {
        this.activity=activity;
    }

    @Override
    public int getCount() {
        // The count is read live from activity.categories, so the list must be filled before the
        // navigator asks for titles.
        return activity.categories.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int position) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

        // A minimum scale of 1.0 keeps unselected titles at full size. With the default selected
        // typeface, selection shows only through the colour change.
        simplePagerTitleView.setMinScale(1.0f);
        simplePagerTitleView.setText(activity.categories.get(position).getName());
        simplePagerTitleView.setTextSize(14);
        simplePagerTitleView.setPadding(DensityUtil.dp2px(activity.getApplicationContext(), 16d),0, DensityUtil.dp2px(activity.getApplicationContext(), 16d),0);
        simplePagerTitleView.setSelectedTypeface(Typeface.DEFAULT);
        simplePagerTitleView.setNormalColor(activity.getResources().getColor(R.color.color_999999));
        simplePagerTitleView.setSelectedColor(activity.getResources().getColor(R.color.color_333333));
        simplePagerTitleView.setOnClickListener(v -> {
            // These are the same two indicator calls PageChangeListener makes on selection, done
            // before setCurrentItem so the indicator moves at once.
            activity.magicIndicator.onPageSelected(position);
            activity.magicIndicator.onPageScrolled(position, 0, 0);
            activity.viewPager.setCurrentItem(position);
        });
        // The second tab replaces the padding set above with the 20 value instead of 16 on both
        // sides.
        if(position == 1){
            simplePagerTitleView.setPadding(DensityUtil.dp2px(activity.getApplicationContext(), 20d),0, DensityUtil.dp2px(activity.getApplicationContext(), 20d),0);
        }
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {

        LinePagerIndicatorEx indicator = new HXLinePagerIndicator(context,new int[]{0xFFFF8AA2,0xFFFF1F4C});

        // In exact mode the line keeps the fixed width of 20 set below. Its start edge accelerates
        // and its end edge decelerates as it slides between tabs.
        indicator.setMode(LinePagerIndicatorEx.MODE_EXACTLY);
        indicator.setLineHeight(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
        indicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 20));
        indicator.setRoundRadius(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));

        return indicator;
    }
}
