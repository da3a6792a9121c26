package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class AllSearchClickListener implements View.OnClickListener {

    final SearchResultChildAllFragment fragment;

    AllSearchClickListener(SearchResultChildAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Reruns the search with the current keyword and sort type, passing 0 as the
        // second argument.
        fragment.getPresenter().searchGoods(fragment.activity.getContext(), 0, fragment.activity.getKeywordBean(), fragment.sortType);
    }

}
