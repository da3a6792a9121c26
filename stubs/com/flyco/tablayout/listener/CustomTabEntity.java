// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity (the library is not served).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
