/*
 * Binds each AnchorGoodsBean to one grid cell: the picture, the layout_goods_over view driven by
 * tbStatus, the title, the sales count with a purchase suffix, and the price.
 */
package com.meltaria.plat_anchor_lib.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.plat_anchor_lib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.no;
import com.umeng.umzid.pro.os;

import java.util.List;

/**
 * 网格
 */
public class AnchorListGridAdapter extends BaseQuickAdapter<AnchorGoodsBean, BaseViewHolder> {

    public AnchorListGridAdapter(@Nullable List<AnchorGoodsBean> goodsList) {
        // The layout given here must contain every view id that convert looks up; the list may be
        // null.
        super(R.layout.layout_rec_item_goods_gird, goodsList);
    }

    /**
     * A tbStatus of 1 takes the first branch for layout_goods_over and any other value takes the
     * second. The price line starts from an empty string, so the value passed is a String.
     */
    @Override
    protected void convert(BaseViewHolder helper, AnchorGoodsBean item) {
        // 商品图片
        no.a(mContext, item.getMainPic(), nn.d, (ImageView) helper.e(R.id.img_goods_pic));
        // 是否已下架
        if (item.getTbStatus() == 1) helper.a(R.id.layout_goods_over, false);
        else helper.b(R.id.layout_goods_over, true);

        helper.a(R.id.tv_goods_name, item.getGoodTitle());

        // 商品销量
        helper.a(R.id.tv_goods_sale_num, os.a(item.getSales()) + "人已购买");

        // 商品价格
        helper.a(R.id.tv_goods_price, "" + os.a(item.getPrice()));
    }

}
