package com.meltaria.plat_home_lib.page.home;

import androidx.viewpager.widget.ViewPager;

/**
 * Reports the selected home tab to the fragment, which posts its stat event and moves the indicator.
 */
class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final IndexHomeFragment fragment;

    TabPageChangeListener(IndexHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        fragment.onTabJump(fragment.tabs.get(position));
    }
}
