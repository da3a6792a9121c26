package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class GoodsSearchClickListener implements View.OnClickListener {

    final SearchResultChildGoodsFragment fragment;

    GoodsSearchClickListener(SearchResultChildGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reruns with the current keyword, source and sort type, passing 0 here while a sort tab
        // tap in this fragment passes 2.
        fragment.getPresenter().search(fragment.searchActivity.getKeyword(), 0, fragment.searchActivity.getSearchSource(), fragment.sortType);
    }

}
