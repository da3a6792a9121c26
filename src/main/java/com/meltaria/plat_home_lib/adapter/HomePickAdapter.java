/*
 * Binds the home picks list from rq items, each wrapping a HomeGoodsBean read through item.c().
 * The value of item.a() chooses one of the two layouts registered in the constructor and the
 * matching switch branch in convert. Type 1 fills a goods card with anchor, expandable intro,
 * picture, prices and sales. Type 2 fills an official message with a background image, a name
 * fallback, a time and a label.
 */
package com.meltaria.plat_home_lib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.plat_home_lib.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.no;
import com.umeng.umzid.pro.oq;
import com.umeng.umzid.pro.os;
import com.umeng.umzid.pro.pt;
import com.umeng.umzid.pro.rq;

import java.util.List;

/**
 * 首页 精选好物 adapter
 */
public class HomePickAdapter extends BaseMultiItemQuickAdapter<rq, BaseViewHolder> {
    public HomePickAdapter(List<rq> data) {
        super(data);
        // Type 1 is the goods card and type 2 the official message; a value with no case in the
        // switch binds nothing.
        addItemType(1, R.layout.home_layout_rec_normal_item_goods);
        addItemType(2, R.layout.home_layout_rec_normal_item_fore);
    }

    @Override
    protected void convert(BaseViewHolder holder, rq item) {
        // Both branches call getters on this bean with no null check, so each item must carry one.
        HomeGoodsBean goodsBean = item.c();

        int itemType = item.a();
        switch (itemType){
            case 1:
                holder.b(R.id.img_anchor_icon);
                holder.b(R.id.tv_anchor_name);
                holder.b(R.id.tv_anchor_lab);
                holder.b(R.id.img_more);
                no.c(mContext,goodsBean.getHeadImg(),(ImageView)holder.e(R.id.img_anchor_icon));
                // The flag is true only for anchorType 2.
                holder.a(R.id.star_img,goodsBean.getAnchorType()==2);
                holder.a(R.id.tv_anchor_name,goodsBean.getAnchorName());
                holder.a(R.id.tv_anchor_lab,goodsBean.getAnchorDesc());

                // 主播介绍
                holder.a(R.id.tv_anchor_words,!TextUtils.isEmpty(goodsBean.getTextList()));
                ExpandableTextView expandableTextView = holder.e(R.id.tv_anchor_words);
                expandableTextView.a(item);
                expandableTextView.setContent(goodsBean.getTextList());

                no.a(mContext,goodsBean.getMainPic(),nn.d,(ImageView)holder.e(R.id.img_goods_pic),4);

                holder.a(R.id.tv_goods_name,goodsBean.getTitle());
                holder.a(R.id.tv_goods_discounts,goodsBean.getGoodsDesc());
                // Text and flag both come from goodsDesc, so an empty description gives a false
                // flag.
                holder.a(R.id.tv_goods_discounts,!TextUtils.isEmpty(goodsBean.getGoodsDesc()));
                // For example, a price of "59" shows as "到手价 ¥59".
                holder.a(R.id.tv_goods_price,"到手价 ¥"+goodsBean.getPrice());
                holder.a(R.id.img_set_top,goodsBean.getSource()==1);
                holder.a(R.id.tv_time,""+oq.a(goodsBean.getCreateTime(), pt.a().b()));
                holder.a(R.id.tv_goods_sale_num,"最近销量"+os.a(goodsBean.getSales()));

                break;
            case 2:     // 官方消息
                no.b(mContext,goodsBean.getBgImage(),(ImageView)holder.e(R.id.img_item_bac));
                // A null or empty anchor name falls back to "官方消息".
                holder.a(R.id.tv_anchor_name,TextUtils.isEmpty(goodsBean.getAnchorName())?"官方消息":goodsBean.getAnchorName());
                // With an empty description, tv_anchor_lab is not written at all in this branch.
                if(!TextUtils.isEmpty(goodsBean.getAnchorDesc())){
                    holder.a(R.id.tv_anchor_lab,goodsBean.getAnchorDesc());
                }
                holder.a(R.id.tv_time,""+oq.a(goodsBean.getCreateTime(), pt.a().b()));
                holder.a(R.id.tv_browse_times,""+goodsBean.getLabel());
                break;
        }
    }
}
