/*
 * Binds anchor rows (avatar, name and remind dot) and tracks at most one highlighted row by layout
 * position. setSelectedPosition toggles that row and redraws every row, and convert copies the
 * result into each item's selected flag.
 */
package com.meltaria.plat_home_lib.adapter;

import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.plat_home_lib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeAnchorAdapter extends BaseQuickAdapter<HomeAnchorBean, BaseViewHolder> {

    /**
     * -1 means no row is highlighted, which is also the starting state.
     */
    private int selectedPosition;

    public HomeAnchorAdapter(List<HomeAnchorBean> data) {
        super(R.layout.home_layout_rec_item_anchor, data);
        selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int pos) {
        // Choosing the highlighted row again clears it. With 3 selected, passing 3 gives -1, and
        // passing 5 gives 5.
        if (pos == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = pos;
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeAnchorBean item) {
        // The item's selected flag is recomputed on every bind, so any value set elsewhere is
        // overwritten by the adapter's position.
        item.setSelected(selectedPosition == helper.getLayoutPosition());
        if (item.isSelected()) {
            helper.itemView.setBackgroundColor(mContext.getResources().getColor(R.color.b_2_2));
            helper.setTextColor(R.id.tv_anchor_name, mContext.getResources().getColor(R.color.t_2_2));
        } else {
            helper.itemView.setBackgroundDrawable(null);
            helper.setTextColor(R.id.tv_anchor_name, mContext.getResources().getColor(R.color.t_1));
        }
        GlideLoader.loadCircle(mContext, item.getAnchorAvatar(), helper.getView(R.id.img_anchor_avatar));
        helper.setText(R.id.tv_anchor_name, item.getAnchorName());
        //取值为1，正在直播
        if (item.getIsLive() == 1) {
            helper.setVisible(R.id.v_anchor_remind, true);
        } else {
            // When the anchor is not live, the dot shows only for haveRead 0. Any other value
            // removes it from layout through setGone(false).
            if (item.getHaveRead() == 0) {
                helper.setVisible(R.id.v_anchor_remind, true);
            } else {
                helper.setGone(R.id.v_anchor_remind, false);
            }
        }
    }
}
