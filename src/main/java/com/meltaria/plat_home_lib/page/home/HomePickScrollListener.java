package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 精选页面滚动监听
 */
class HomePickScrollListener extends RecyclerView.OnScrollListener {

    final HomePickFragment fragment;

    HomePickScrollListener(HomePickFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The button shows when findLastVisibleItemPosition() exceeds 10; at 11 it is visible, at 10 it is hidden. This
        // check runs on every scroll callback.
        if (fragment.goodsLayoutManager.findLastVisibleItemPosition() > 10) {
            fragment.img_back_top.setVisibility(View.VISIBLE);
        } else {
            fragment.img_back_top.setVisibility(View.GONE);
        }
    }
}
