/*
 * Makes the keyword input focusable again each time the touched view gets a touch event.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.MotionEvent;
import android.view.View;

/**
 * 搜索主体区域响应
 */
class SearchTouchListener implements View.OnTouchListener {

    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        //点击自己也要将其设置为可用和获取焦点
        activity.edt_search_keyword_input.setFocusable(true);
        activity.edt_search_keyword_input.setFocusableInTouchMode(true);
        // Returning false leaves the touch to the view's normal handling.
        return false;
    }
}
