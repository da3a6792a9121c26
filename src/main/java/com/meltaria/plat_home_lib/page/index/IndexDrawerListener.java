/*
 * Passes DrawerLayout events on to IndexActivity. Sliding drives the activity's slide animation,
 * and opening switches the status bar to light text and refreshes the left panel's user info.
 * Closing sets dark status bar text again and sets the drawer's lock mode.
 */
package com.meltaria.plat_home_lib.page.index;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gyf.immersionbar.ImmersionBar;

class IndexDrawerListener implements DrawerLayout.DrawerListener {
    final IndexActivity activity;

    IndexDrawerListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        activity.applyDrawerSlideAnimation(drawerView, slideOffset);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        ImmersionBar.with(activity).statusBarDarkFont(true).init();
        activity.drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
        activity.leftFragment.refreshUserInfo();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
