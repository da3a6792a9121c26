package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final SearchPreFragment fragment;

    ClearHistoryClickListener(SearchPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Passes the application context. The fragment must be attached, because getActivity() is
        // dereferenced.
        fragment.getPresenter().clearHistory(fragment.getActivity().getApplicationContext());
    }
}
