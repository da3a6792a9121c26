package com.meltaria.plat_home_lib.view;

import com.meltaria.plat_home_lib.R;

/**
 * Returns only resource ids. Renaming the layout or these view ids needs matching changes here.
 */
public final class KolLoadMoreView extends g.a.a.a.a.e.a_2 {
    @Override
    public int a() {
        return R.layout.layout_kol_load_more;
    }

    @Override
    protected int e() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int c() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int b() {
        return R.id.load_more_load_end_view;
    }
}
