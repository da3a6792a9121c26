/*
 * Forwards debounced clicks to the focus fragment's backToTop; the ButterKnife base listener drops
 * rapid repeat clicks before doClick runs.
 */
package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeFocusBackToTopListener extends DebouncingOnClickListener {

    final HomeFocusFragment_ViewBinding binding;
    final HomeFocusFragment fragment;

    HomeFocusBackToTopListener(HomeFocusFragment_ViewBinding binding, HomeFocusFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backToTop();
    }
}
