/*
 * Receives PopupWindow dismiss callbacks for the focus fragment; the callback body takes no
 * action.
 */
package com.meltaria.plat_home_lib.page.home;

import android.widget.PopupWindow;

/**
 * popup关闭监听
 */
class HomeFocusDismissListener implements PopupWindow.OnDismissListener {

    final HomeFocusFragment fragment;

    HomeFocusDismissListener(HomeFocusFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {

    }
}
