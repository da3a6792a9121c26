package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class AnchorSearchClickListener implements View.OnClickListener {

    final SearchResultChildAnchorFragment fragment;

    AnchorSearchClickListener(SearchResultChildAnchorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Anchor search takes no sort type. It reruns with the current keyword, passing
        // 0 as the second argument.
        fragment.getPresenter().searchAnchors(fragment.activity.getContext(), 0, fragment.activity.getKeywordBean());
    }

}
