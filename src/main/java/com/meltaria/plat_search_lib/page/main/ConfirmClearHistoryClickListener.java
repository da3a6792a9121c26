/*
 * Dismisses the fragment's confirm dialog, then asks the fragment's presenter to delete the search
 * history, giving it the application context rather than the activity.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

class ConfirmClearHistoryClickListener implements View.OnClickListener {

        final SearchPreFragment fragment;

        ConfirmClearHistoryClickListener(SearchPreFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            fragment.confirmDialog.dismiss();
            fragment.getPresenter().deleteHistory(fragment.getActivity().getApplicationContext());
        }

}
