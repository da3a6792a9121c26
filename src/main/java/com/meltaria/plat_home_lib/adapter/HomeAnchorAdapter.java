package com.meltaria.plat_home_lib.adapter;

import android.widget.ImageView;

import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.plat_home_lib.R;

import g.a.a.a.a.l_2;
import g.a.a.a.a.p_2;

import java.util.List;

/**
 * Single selection that can be cleared. selectedPosition -1 means nothing is selected.
 */
public class HomeAnchorAdapter extends l_2<HomeAnchorBean, p_2> {

    private int selectedPosition;

    public HomeAnchorAdapter(List<HomeAnchorBean> data) {
        super(R.layout.home_layout_rec_item_anchor, data);
        selectedPosition = -1;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Choosing the selected position again clears it, and any other position replaces it. For
     * example, 2 then 2 gives -1.
     */
    public void toggleSelection(int pos) {
        if (pos == selectedPosition) {
            selectedPosition = -1;
        } else {
            selectedPosition = pos;
        }
        e();
    }

    @Override
    protected void a(p_2 helper, HomeAnchorBean item) {
        // The bean's selected flag is rewritten from selectedPosition on every bind, so it is only
        // as current as the last bind.
        item.setSelected(selectedPosition == helper.i());
        if (item.isSelected()) {
            helper.p.setBackgroundColor(m.getResources().getColor(R.color.b_2_2));
            helper.h(R.id.tv_anchor_name, m.getResources().getColor(R.color.t_2_2));
        } else {
            helper.p.setBackgroundDrawable(null);
            helper.h(R.id.tv_anchor_name, m.getResources().getColor(R.color.t_1));
        }
        GlideLoader.loadAvatar(m, item.getAnchorAvatar(), (ImageView) helper.e(R.id.img_anchor_avatar));
        helper.a(R.id.tv_anchor_name, item.getAnchorName());
        //取值为1，正在直播
        if (item.getIsLive() == 1) {
            helper.d(R.id.v_anchor_remind, true);
        } else {
            // Not live: the remind view shows only while haveRead is 0. A live anchor always shows
            // it.
            if (item.getHaveRead() == 0) {
                helper.d(R.id.v_anchor_remind, true);
            } else {
                helper.c(R.id.v_anchor_remind, false);
            }
        }
    }
}
