/*
 * Binds the anchor entries of a preference list into one item layout, showing the avatar, name,
 * description and a selected checkbox. Placeholder entries keep their slot but are not shown.
 */
package com.meltaria.plat_user_lib.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.plat_user_lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.umzid.pro.no;

import java.util.ArrayList;

public class UserPreferInitListRecAdapter extends BaseQuickAdapter<UserFocusAnchorListBean, BaseViewHolder> {

    public UserPreferInitListRecAdapter(@Nullable ArrayList<UserFocusAnchorListBean> data) {
        super(R.layout.view_layout_tag_item_prefer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFocusAnchorListBean item) {
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout, so the real
        // items keep their positions.
        if (item.isPlaceHolder()) {
            helper.itemView.setVisibility(View.INVISIBLE);
        } else {
            // Visibility is set back to VISIBLE because a recycled holder may last have shown a
            // placeholder.
            helper.itemView.setVisibility(View.VISIBLE);
            no.c(mContext, item.getAnchorAvatar(), helper.getView(R.id.img_anchor));
            AppCompatTextView anchorName = helper.getView(R.id.tv_anchor_name);
            AppCompatTextView desc = helper.getView(R.id.tv_anchor_desc);
            AppCompatCheckBox isSelect = helper.getView(R.id.cb_is_selected);
            anchorName.setText(item.getAnchorName());
            desc.setText(item.getDesc());
            // The checkbox only mirrors isSelected here; this adapter writes nothing back to the
            // item.
            isSelect.setChecked(item.isSelected());
        }
    }
}
