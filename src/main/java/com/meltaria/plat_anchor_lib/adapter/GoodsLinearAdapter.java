/*
 * Row adapter for anchor goods in the linear layout: binds a small rounded cover, the overlay
 * state, title, optional description, sales count, final price and a struck-through original
 * price.
 */
package com.meltaria.plat_anchor_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.plat_anchor_lib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GoodsLinearAdapter extends BaseQuickAdapter<AnchorGoodsBean, BaseViewHolder> {

    public GoodsLinearAdapter(List<AnchorGoodsBean> data) {
        super(R.layout.layout_rec_item_goods_linear, data);
    }

    /** 绑定商品数据 */
    @Override
    protected void convert(BaseViewHolder helper, AnchorGoodsBean item) {
        GlideLoader.loadWithSuffixRounded(mContext, item.getMainPic(), ImageUrl.smallSuffix, helper.getView(R.id.img_goods_pic), 4);
        // Status 1 hides the overlay and every other status shows it; setting both cases keeps
        // recycled rows from showing the previous item's state.
        if (item.getTbStatus() == 1) {
            helper.setGone(R.id.layout_goods_over, false);
        } else {
            helper.setVisible(R.id.layout_goods_over, true);
        }
        helper.setText(R.id.tv_goods_name, item.getGoodTitle());

        // A null or empty description makes the view gone, so the row collapses instead of leaving
        // a blank line.
        if (!TextUtils.isEmpty(item.getGoodsDesc())) {
            helper.setVisible(R.id.tv_goods_discounts, true);
            helper.setText(R.id.tv_goods_discounts, item.getGoodsDesc());
        } else {
            helper.setGone(R.id.tv_goods_discounts, false);
        }

        helper.setText(R.id.tv_goods_sale_num, NumberUtil.formatCountK(item.getSales()) + "人已购买");
        helper.setText(R.id.tv_goods_price, "到手价 " + NumberUtil.trimTrailingZeros(item.getPrice()) + "元");

        AppCompatTextView tvPriceOri = helper.getView(R.id.tv_goods_price_original);
        // When goodsPrice is empty, the text is cleared so no earlier price
        // stays on screen.
        if (!TextUtils.isEmpty(item.getGoodsPrice())) {
            tvPriceOri.setText("¥" + NumberUtil.trimTrailingZeros(item.getGoodsPrice()));
        } else {
            tvPriceOri.setText("");
        }
        //设置删除线
        tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
