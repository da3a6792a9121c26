/*
 * Binds time-filter chips as CheckedTextViews and keeps one checked by layout position, starting
 * with the first.
 */
package com.meltaria.plat_home_lib.adapter;

import android.widget.CheckedTextView;

import com.meltaria.basekit.entity.home.HomePickTimeBean;
import com.meltaria.plat_home_lib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeFilterAdapter extends BaseQuickAdapter<HomePickTimeBean, BaseViewHolder> {

    private int selectedPosition;

    public HomeFilterAdapter(List<HomePickTimeBean> data) {
        super(R.layout.home_layout_rec_item_filter, data);
        selectedPosition = 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Unlike the anchor list, choosing the current chip again does nothing, so the selection
     * cannot be cleared here and no redraw happens.
     */
    public void setSelectedPosition(int pos) {
        if(pos == selectedPosition) {
            return;
        }
        selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePickTimeBean item) {
        CheckedTextView tv = helper.getView(R.id.tv_time);
        tv.setText(item.getTimeStr());
        // The item's selected flag is overwritten from the position on each bind, before it drives
        // the checked state.
        item.setSelected(selectedPosition == helper.getLayoutPosition());
        tv.setChecked(item.isSelected());
    }
}
