/*
 * Passes debounced taps on the all-goods back-to-top view to the fragment that was handed in with
 * its view binding.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The all-goods counterpart of LastBackToTopClickListener: each accepted click calls the fragment's
 * backToTop.
 */
class BackToTopClickListener extends DebouncingOnClickListener {

    final AnchorListAllFragment_ViewBinding binding;
    final AnchorListAllFragment fragment;

    BackToTopClickListener(AnchorListAllFragment_ViewBinding binding, AnchorListAllFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base calls this only for taps it accepts, so a quick double tap scrolls
        // to the top once.
        fragment.backToTop();
    }
}
