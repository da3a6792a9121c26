/*
 * Grid adapter that binds each anchor goods item into a grid cell: cover image with the medium URL
 * suffix, overlay state, title, sales count and price.
 */
package com.meltaria.plat_anchor_lib.adapter;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.plat_anchor_lib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsGridAdapter extends BaseQuickAdapter<AnchorGoodsBean, BaseViewHolder> {

    public GoodsGridAdapter(List<AnchorGoodsBean> data) {
        super(R.layout.layout_rec_item_goods_gird, data);
    }

    /** 绑定商品数据 */
    @Override
    protected void convert(BaseViewHolder helper, AnchorGoodsBean item) {
        GlideLoader.loadWithSuffix(mContext, item.getMainPic(), ImageUrl.mediumSuffix, helper.getView(R.id.img_goods_pic));
        // Status 1 hides the layout_goods_over view and any other status shows it; both cases are
        // set because recycled cells keep the previous item's visibility.
        if (item.getTbStatus() == 1){
            helper.setGone(R.id.layout_goods_over, false);
        }else{
            helper.setVisible(R.id.layout_goods_over, true);
        }
        helper.setText(R.id.tv_goods_name, item.getGoodTitle());
        helper.setText(R.id.tv_goods_sale_num, NumberUtil.formatCountK(item.getSales()) + "人已购买");
        // The price is shown without a currency label, unlike the linear layout.
        helper.setText(R.id.tv_goods_price, "" + NumberUtil.trimTrailingZeros(item.getPrice()));
    }
}
