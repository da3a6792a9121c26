package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class GoodsSearchClickListener implements View.OnClickListener {

    final SearchResultChildGoodsFragment fragment;

    GoodsSearchClickListener(SearchResultChildGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reruns with the current keyword and sort type, passing 0 here while a sort tab
        // tap in this fragment passes 2.
        fragment.getPresenter().searchAnchorGoods(fragment.searchActivity.getContext(), 0, fragment.searchActivity.getKeywordBean(), fragment.sortType);
    }

}
