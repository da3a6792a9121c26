/*
 * Opens the jump URL of a banner in an H5 page when a banner view is clicked, handing the URL over
 * in a Bundle under the "x5_jump_url" key.
 */
package com.meltaria.plat_search_lib.page.main;

import android.os.Bundle;
import android.view.View;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.entity.search.SearchBannerBean;

import java.util.List;

class BannerClickListener implements View.OnClickListener{

    final SearchPreFragment fragment;
    final List banners;

    BannerClickListener(SearchPreFragment fragment, List banners) {
        this.fragment = fragment;
        this.banners = banners;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // Always reads index 0, whatever view was clicked, so the list must hold at least one
        // SearchBannerBean.
        bundle.putString("x5_jump_url", ((SearchBannerBean) banners.get(0)).getJumpUrl());
        SchemeNavigator.openH5Page(fragment.getActivity(), 1, bundle);
    }
}
