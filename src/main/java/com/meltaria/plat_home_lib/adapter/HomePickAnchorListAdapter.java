/*
 * Binds anchor avatars and names with at most one selected index, where -1 means none.
 * setSelectedPosition toggles the index and rebinds every row, and convert writes the selection
 * into each bean by comparing its layout position, so a bean's selected flag is only updated when
 * its row is bound.
 */
package com.meltaria.plat_home_lib.adapter;

import android.widget.ImageView;

import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.plat_home_lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.umzid.pro.no;

import java.util.List;

/**
 * 精选列表 主播 adapter
 */
public class HomePickAnchorListAdapter extends BaseQuickAdapter<HomeAnchorBean, BaseViewHolder> {
    /**
     * 已经选择的Position
     */
    private int selectedPosition = -1;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Selecting the same index twice clears it: with 2 selected, picking 2 gives -1 and
        // picking 3 gives 3.
        if(selectedPosition==this.selectedPosition){
            this.selectedPosition = -1;
        }else {
            this.selectedPosition = selectedPosition;
        }
        // Rebinding the whole list is what updates both the old and the new selected rows.
        notifyDataSetChanged();
    }

    public HomePickAnchorListAdapter(List<HomeAnchorBean> data) {
        super(R.layout.home_layout_rec_item_anchor, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeAnchorBean item) {
        item.setSelected(selectedPosition == holder.getLayoutPosition());
        // The "all" entry uses a bundled drawable instead of an avatar URL.
        if(item.isAll()){
            no.a(mContext,R.drawable.icon_anchor_all, (ImageView) holder.e(R.id.img_anchor_avatar));
        }else {
            no.c(mContext,item.getAnchorAvatar(),(ImageView) holder.e(R.id.img_anchor_avatar));
        }
        holder.a(R.id.tv_anchor_name,item.getAnchorName());
        //  正在直播中的红点
        if(item.getIsLive()==1){
            holder.b(R.id.v_anchor_remind,true);
        }else {
            // 没有在直播中的主播 没有已读 未读红点
            if(item.getHaveRead()==0){
                holder.b(R.id.v_anchor_remind,true);
            }else {
                holder.a(R.id.v_anchor_remind,false);
            }
        }
    }
}
