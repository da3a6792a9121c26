package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final SearchPreFragment fragment;

    ClearHistoryClickListener(SearchPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Asks for confirmation first; the dialog's confirm button deletes the history.
        fragment.showDeleteHistoryDialog();
    }
}
