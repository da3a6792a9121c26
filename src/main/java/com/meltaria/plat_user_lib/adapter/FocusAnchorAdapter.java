/*
 * Binds followed-anchor list items into a quick-adapter row, showing the avatar as a circle, the
 * name, the description and a selection checkbox. Placeholder items still take up a row, but the
 * row is hidden.
 */
package com.meltaria.plat_user_lib.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.plat_user_lib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class FocusAnchorAdapter extends BaseQuickAdapter<UserFocusAnchorListBean, BaseViewHolder> {

    public FocusAnchorAdapter(@Nullable ArrayList<UserFocusAnchorListBean> data) {
        super(R.layout.view_layout_tag_item_prefer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFocusAnchorListBean item) {
        if (item.isPlaceHolder()) {
            // 占位项保留位置但不显示
            helper.itemView.setVisibility(View.INVISIBLE);
        } else {
            // Recycled holders may have last shown a placeholder, so visibility must be restored
            // on every real bind.
            helper.itemView.setVisibility(View.VISIBLE);

            GlideLoader.loadCircle(mContext, item.getAnchorAvatar(), helper.getView(R.id.img_anchor));

            TextView tv_1 = helper.getView(R.id.tv_anchor_name);
            TextView tv_2 = helper.getView(R.id.tv_anchor_desc);
            CheckBox cb = helper.getView(R.id.cb_is_selected);

            tv_1.setText(item.getAnchorName());
            tv_2.setText(item.getDesc());

            // The checkbox is set from the item on every bind, so a recycled row never carries
            // over another item's check state.
            cb.setChecked(item.isSelected());
        }
    }

}
