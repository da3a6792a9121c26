/*
 * Switches the activity's visible fragment when a bottom tab is selected. Only position 0 is
 * handled, by showing the "home" fragment; other positions and reselecting a tab do nothing.
 */
package com.meltaria.plat_home_lib.page.index;

import com.flyco.tablayout.listener.OnTabSelectListener;

class IndexTabListener implements OnTabSelectListener {
    final IndexActivity activity;

    IndexTabListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        switch (position) {
            case 0:
                activity.showFragment("home");
                break;
        }
    }

    @Override
    public void onTabReselect(int position) {
    }
}
