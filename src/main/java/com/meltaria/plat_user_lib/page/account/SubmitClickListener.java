/*
 * Runs UserSetPswActivity.submit on click; the activity attaches it to the submit button area, so
 * a tap starts validation and the request.
 */
package com.meltaria.plat_user_lib.page.account;

import android.view.View;

class SubmitClickListener implements  View.OnClickListener {
    SubmitClickListener(UserSetPswActivity activity) {
        this.activity = activity;
    }

    final UserSetPswActivity activity;

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
