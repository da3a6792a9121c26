/*
 * Receives PopupWindow dismiss callbacks for the pick fragment; the callback body takes no action.
 */
package com.meltaria.plat_home_lib.page.home;

import android.widget.PopupWindow;

/**
 * 商品信息popup关闭监听事件处理
 */
class HomePickDismissListener implements PopupWindow.OnDismissListener {

    final HomePickFragment fragment;

    HomePickDismissListener(HomePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss() {

    }
}
