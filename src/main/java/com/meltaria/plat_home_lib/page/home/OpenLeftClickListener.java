package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that calls openLeft on the held IndexHomeFragment for each click that
 * passes butterknife's debounce.
 */
class OpenLeftClickListener extends DebouncingOnClickListener {

    final IndexHomeFragment_ViewBinding binding;

    final IndexHomeFragment fragment;

    OpenLeftClickListener(IndexHomeFragment_ViewBinding binding, IndexHomeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.openLeft();
    }
}
