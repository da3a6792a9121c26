package com.meltaria.plat_search_lib.page.main;

import android.view.View;

/**
 * Closes fragment.confirmDialog without touching history; the delete path is
 * ConfirmClearHistoryClickListener.
 */
class CancelClickListener implements View.OnClickListener {

    final SearchPreFragment fragment;

    CancelClickListener(SearchPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmDialog.dismiss();
    }

}
