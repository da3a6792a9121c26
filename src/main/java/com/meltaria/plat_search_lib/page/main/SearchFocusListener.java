/*
 * Handles a click on the search box. It makes the keyword input focusable, focuses it and asks
 * KeyboardUtils for the keyboard, then shows the pre-search page again.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.input.KeyboardUtils;

class SearchFocusListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchFocusListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        //点击自己也要将其设置为可用和获取焦点
        activity.edt_search_keyword_input.setFocusable(true);
        activity.edt_search_keyword_input.setFocusableInTouchMode(true);
        activity.edt_search_keyword_input.setHasFocus(true);
        activity.edt_search_keyword_input.requestFocus();
        KeyboardUtils.showOrHideKeyboard(activity.edt_search_keyword_input, 1);

        // The pre-search page replaces any result page while the user edits the keyword.
        activity.showFragment("fg_pre");
    }

}
