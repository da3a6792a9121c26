/*
 * Sizes HomeFocusAdapter's grid cells: view type 4 takes one span and every other type takes two,
 * so in a two-span grid type 4 items sit two per row.
 */
package com.meltaria.plat_home_lib.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

class FocusSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final HomeFocusAdapter adapter;

    FocusSpanSizeLookup(HomeFocusAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getSpanSize(int position) {
        int type = adapter.getItemViewType(position);
        if (type != 4) {
            return 2;
        } else {
            return 1;
        }
    }
}
