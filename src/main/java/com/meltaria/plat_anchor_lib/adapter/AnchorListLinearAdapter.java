/*
 * Binds each AnchorGoodsBean to one list row, filling the same fields as the grid cell plus a
 * discount line and a struck-through original price. The price reads as 到手价, then the formatted
 * price, then 元; the original price gets a ¥ prefix.
 */
package com.meltaria.plat_anchor_lib.adapter;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.plat_anchor_lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.no;
import com.umeng.umzid.pro.os;

import java.util.List;

/**
 * 线性
 */
public class AnchorListLinearAdapter extends BaseQuickAdapter<AnchorGoodsBean, BaseViewHolder> {

    public AnchorListLinearAdapter(@Nullable List<AnchorGoodsBean> goodsList) {
        super(R.layout.layout_rec_item_goods_linear, goodsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnchorGoodsBean item) {
        // 商品图片
        no.a(mContext, item.getMainPic(), nn.d, (ImageView) helper.e(R.id.img_goods_pic), 4);
        // 是否已下架
        if (item.getTbStatus() == 1) helper.a(R.id.layout_goods_over, false);
        else helper.b(R.id.layout_goods_over, true);

        helper.a(R.id.tv_goods_name, item.getGoodTitle());

        // 商品优惠
        if (!TextUtils.isEmpty(item.getGoodsDesc())) {
            // A non-empty description takes one helper call with true and then fills the text. An
            // empty or null description takes the boolean overload with false and leaves the old
            // text in the view.
            helper.b(R.id.tv_goods_discounts, true);
            helper.a(R.id.tv_goods_discounts, item.getGoodsDesc());
        } else helper.a(R.id.tv_goods_discounts, false);

        // 商品销量
        helper.a(R.id.tv_goods_sale_num, os.a(item.getSales()) + "人已购买");

        // 商品价格
        helper.a(R.id.tv_goods_price, "到手价 " + os.a(item.getPrice()) + "元");
        // 商品原价
        AppCompatTextView originalTV = (AppCompatTextView) helper.e(R.id.tv_goods_price_original);
        // The empty branch clears text that a recycled row may still show from an earlier item.
        if (!TextUtils.isEmpty(item.getGoodsPrice()))
            originalTV.setText("¥" + os.a(item.getGoodsPrice()));
        else originalTV.setText("");
        TextPaint tp = originalTV.getPaint();
        // setFlags replaces the whole flag set rather than adding to it, leaving exactly
        // strike-through and anti-aliasing on.
        tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

}
