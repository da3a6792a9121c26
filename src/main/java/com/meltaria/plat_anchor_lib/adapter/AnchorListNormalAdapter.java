/*
 * Binds wrapper entries whose b() yields an AnchorGoodsBean and whose a() is compared to 2; only
 * entries with value 2 are drawn. A row shows the expandable recommendation text, the picture,
 * title, discount line and price, a top mark when source is 1, the creation time and recent sales.
 * The price is joined as getPrice returns it, while sales go through os.a.
 */
package com.meltaria.plat_anchor_lib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.plat_anchor_lib.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.no;
import com.umeng.umzid.pro.oq;
import com.umeng.umzid.pro.os;
import com.umeng.umzid.pro.pt;
import com.umeng.umzid.pro.qx;

import java.util.List;

/**
 * 常规
 */
public class AnchorListNormalAdapter extends BaseMultiItemQuickAdapter<qx, BaseViewHolder> {

    public AnchorListNormalAdapter(List<qx> data) {
        super(data);
        // Type 2 is the only type given a layout here, which matches the single branch in convert.
        addItemType(2, R.layout.anchor_layout_rec_normal_item_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, qx item) {
        AnchorGoodsBean bean = item.b();
        if (item.a() == 2) {
            // 推荐理由
            helper.a(R.id.tv_anchor_words, !TextUtils.isEmpty(bean.getExclusive()));
            ExpandableTextView daoGouTView = (ExpandableTextView) helper.e(R.id.tv_anchor_words);
            daoGouTView.a(item);
            daoGouTView.setContent(bean.getExclusive());

            // 商品图片
            no.a(mContext, bean.getMainPic(), nn.d, (ImageView) helper.e(R.id.img_goods_pic), 4);
            // 商品标题
            helper.a(R.id.tv_goods_name, bean.getGoodTitle());
            // 商品优惠
            helper.a(R.id.tv_goods_discounts, bean.getGoodsDesc());
            // The text is set first, then the boolean overload keyed on an empty or null
            // description, the same rule used for the recommendation text above.
            helper.a(R.id.tv_goods_discounts, !TextUtils.isEmpty(bean.getGoodsDesc()));
            // 到手价
            helper.a(R.id.tv_goods_price, "到手价 ¥" + bean.getPrice());
            // 是否置顶
            helper.a(R.id.img_set_top, bean.getSource() == 1);
            // 推荐时间
            helper.a(R.id.tv_time, "" + oq.a(bean.getCreateTime(), pt.a().b()));
            // 最近销量
            helper.a(R.id.tv_goods_sale_num, "最近销量" + os.a(bean.getSales()));
        }
    }

}
