/*
 * Starts a search through SearchActivity.doSearch when the view it is attached to is clicked.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

/**
 * 提交搜索响应
 */
class SearchSubmitListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchSubmitListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.doSearch();
    }
}
