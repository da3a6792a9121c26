/*
 * Debounced click handler that IndexLeftFragment_ViewBinding puts on the profile header row; each
 * click opens the user info page through the fragment's intentUserSetting.
 */
package com.meltaria.plat_home_lib.page.left;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserInfoClickListener extends DebouncingOnClickListener {
    final IndexLeftFragment_ViewBinding binding;
    final IndexLeftFragment fragment;

    UserInfoClickListener(IndexLeftFragment_ViewBinding binding, IndexLeftFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View p) {
        fragment.intentUserSetting();
    }
}
