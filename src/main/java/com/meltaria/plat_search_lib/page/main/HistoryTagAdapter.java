/*
 * Feeds search-history rows to a flow-layout tag view, and leaves the building of each tag view to
 * the fragment's createHistoryTag.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.common.database.table.Goods_Search_History;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

class HistoryTagAdapter extends TagAdapter<Goods_Search_History> {

    final SearchPreFragment fragment;

    /**
     * The raw List goes to TagAdapter as is, and its elements must be Goods_Search_History because
     * getView receives them with that type.
     */
    HistoryTagAdapter(SearchPreFragment fragment,List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override
    public View getView(FlowLayout flowLayout,
                                             int i,
                                             Goods_Search_History history) {
        return fragment.createHistoryTag(history);
    }
}
