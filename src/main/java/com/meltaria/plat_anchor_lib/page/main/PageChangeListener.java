/*
 * Keeps the tab indicator and the shown category fragment in step with the ViewPager. Only page
 * selection is acted on, and the scroll callbacks are empty.
 */
package com.meltaria.plat_anchor_lib.page.main;

import androidx.viewpager.widget.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final AnchorMainActivity activity;

    PageChangeListener(AnchorMainActivity activity) {
        this.activity=activity;
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.magicIndicator.onPageSelected(position);
        // A zero offset puts the indicator squarely on the selected tab. position must index
        // activity.categories, the list that sizes the tabs.
        activity.magicIndicator.onPageScrolled(position, 0, 0);

        activity.initCurrentCategoryFragment(activity.categories.get(position));
    }
}
