/*
 * Binds time filter labels with exactly one selected index, starting at 0. Unlike the anchor list,
 * picking the current index again does not clear it.
 */
package com.meltaria.plat_home_lib.adapter;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import com.meltaria.basekit.entity.home.HomePickTimeBean;
import com.meltaria.plat_home_lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 精选 时间 adapter
 */
public class HomePickTimeListAdapter extends BaseQuickAdapter<HomePickTimeBean, BaseViewHolder> {



    /**
     * 已经选择的Position
     */
    private int selectedPosition=0;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        if(selectedPosition==this.selectedPosition){
            // Returning early skips the full rebind when nothing changed.
            return;
        }else {
            this.selectedPosition = selectedPosition;
        }
        notifyDataSetChanged();
    }

    public HomePickTimeListAdapter(List<HomePickTimeBean> data) {
        super(R.layout.home_layout_rec_item_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePickTimeBean item) {
        AppCompatCheckedTextView timeView = holder.e(R.id.tv_time);
        timeView.setText(item.getTimeStr());
        // Selection is recomputed on each bind and mirrored into both the bean and the checked
        // view, so with selectedPosition 0 only the first row is checked.
        item.setSelected(selectedPosition == holder.getLayoutPosition());
        timeView.setChecked(item.isSelected());
    }
}
