/*
 * Supplies the load-more footer layout and the ids of its loading, failed and ended child views,
 * which the list adapter library switches between as the loading state changes.
 */
package com.meltaria.plat_home_lib.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.meltaria.plat_home_lib.R;

public final class KolLoadMoreView extends LoadMoreView {
    @Override
    public int getLayoutId() {
        return R.layout.layout_kol_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
