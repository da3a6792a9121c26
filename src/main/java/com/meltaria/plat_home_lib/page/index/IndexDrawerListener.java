package com.meltaria.plat_home_lib.page.index;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.gyf.immersionbar.l_2;

/**
 * Passes drawer callbacks back to IndexActivity, which owns the drawer and the left fragment.
 */
class IndexDrawerListener implements DrawerLayout.c_2 {
    final IndexActivity activity;

    IndexDrawerListener(IndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(View drawerView, float slideOffset) {
        activity.applyDrawerSlideAnimation(drawerView, slideOffset);
    }

    @Override
    public void b(View drawerView) {
        l_2.j(activity).p(true).l();
        // Lock mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED.
        activity.drawerLayout.setDrawerLockMode(1);
    }

    @Override
    public void a(View drawerView) {
        l_2.j(activity).p(false).l();
        // Reloads user info. When logged out, refreshUserInfo closes the drawer instead.
        activity.leftFragment.refreshUserInfo();
    }

    @Override
    public void a(int newState) {
    }
}
