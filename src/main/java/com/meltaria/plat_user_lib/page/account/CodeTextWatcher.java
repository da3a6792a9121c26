package com.meltaria.plat_user_lib.page.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the form after each change to the code field, so submit is enabled once every field is
 * valid.
 */
class CodeTextWatcher implements TextWatcher {
    CodeTextWatcher(UserSetPswActivity activity) {
        this.activity = activity;
    }

    final UserSetPswActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.updateSubmitButton();
    }
}
