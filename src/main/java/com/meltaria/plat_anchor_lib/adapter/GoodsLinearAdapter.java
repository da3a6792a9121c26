package com.meltaria.plat_anchor_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.plat_anchor_lib.R;

import g.a.a.a.a.l_2;
import g.a.a.a.a.p_2;

import java.util.List;

public class GoodsLinearAdapter extends l_2<AnchorGoodsBean, p_2> {

    public GoodsLinearAdapter(List<AnchorGoodsBean> data) {
        super(R.layout.layout_rec_item_goods_linear, data);
    }

    /** 绑定商品数据 */
    @Override
    protected void a(p_2 helper, AnchorGoodsBean item) {
        GlideLoader.loadWithSuffixRounded(m, item.getMainPic(), ImageUrl.smallSuffix, (ImageView) helper.e(R.id.img_goods_pic), 4);
        if (item.getTbStatus() == 1) {
            helper.c(R.id.layout_goods_over, false);
        } else {
            helper.d(R.id.layout_goods_over, true);
        }
        helper.a(R.id.tv_goods_name, item.getGoodTitle());

        // The discount label is only filled when goodsDesc is non-empty.
        if (!TextUtils.isEmpty(item.getGoodsDesc())) {
            helper.d(R.id.tv_goods_discounts, true);
            helper.a(R.id.tv_goods_discounts, item.getGoodsDesc());
        } else {
            helper.c(R.id.tv_goods_discounts, false);
        }

        helper.a(R.id.tv_goods_sale_num, NumberUtil.formatCountK(item.getSales()) + "人已购买");
        helper.a(R.id.tv_goods_price, "到手价 " + NumberUtil.trimTrailingZeros(item.getPrice()) + "元");

        AppCompatTextView tvPriceOri = helper.e(R.id.tv_goods_price_original);
        // When goodsPrice is empty, the text is left unchanged, so whatever the view already held
        // stays on screen.
        if (!TextUtils.isEmpty(item.getGoodsPrice())) {
            tvPriceOri.setText("¥" + NumberUtil.trimTrailingZeros(item.getGoodsPrice()));
        }
        //设置删除线
        tvPriceOri.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    }
}
