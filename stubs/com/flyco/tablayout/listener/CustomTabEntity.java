// Stand-in for FlycoTabLayout (com.flyco.tablayout, not served): only the members this app calls.
package com.flyco.tablayout.listener;

import androidx.annotation.DrawableRes;

/** One tab of a CommonTabLayout: its title and its two icons. */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
