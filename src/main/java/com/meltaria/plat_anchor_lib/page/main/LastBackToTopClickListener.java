/*
 * ButterKnife debounced click handler that scrolls the fragment back to the top. The base class
 * ignores further clicks until it re-enables itself, so doClick runs once per rapid burst.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LastBackToTopClickListener extends DebouncingOnClickListener {

    final AnchorListLastFragment_ViewBinding binding;
    final AnchorListLastFragment fragment;

    LastBackToTopClickListener(AnchorListLastFragment_ViewBinding binding, AnchorListLastFragment fragment) {
        this.binding=binding;
        this.fragment=fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.backToTop();
    }
}
