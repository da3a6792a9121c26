/*
 * Forwards debounced clicks to the pick fragment's backToTop; ButterKnife's base listener drops
 * rapid repeat clicks before doClick is called.
 */
package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomePickBackToTopListener extends DebouncingOnClickListener {

    final HomePickFragment_ViewBinding binding;
    final HomePickFragment fragment;

    HomePickBackToTopListener(HomePickFragment_ViewBinding binding, HomePickFragment fragment){
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backToTop();
    }
}
