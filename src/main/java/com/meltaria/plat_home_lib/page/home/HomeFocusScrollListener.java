package com.meltaria.plat_home_lib.page.home;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 关注界面滑动监听
 */
class HomeFocusScrollListener extends RecyclerView.OnScrollListener {

    final HomeFocusFragment fragment;

    HomeFocusScrollListener(HomeFocusFragment fragment){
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
        if (fragment.gridLayoutManager.findLastVisibleItemPosition() > 10) {
            fragment.img_back_top.setVisibility(View.VISIBLE);
        }else {
            fragment.img_back_top.setVisibility(View.GONE);
        }
    }
}
