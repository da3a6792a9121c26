/*
 * Renders the home goods list with two view types chosen by each HomeGoodsItem. Type 1 is a goods
 * post with an anchor header, expandable text, picture, price, publish time and sales. Type 2 is a
 * card with a background image, anchor name, time and the bean's label. Type 1 binds the same
 * views in the same way as type 1 in HomeFocusAdapter, and this adapter installs no span lookup.
 */
package com.meltaria.plat_home_lib.adapter;

import android.text.TextUtils;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.date.TimeFormatUtils;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.basekit.utinity.time.ServerTimeSync;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.entity.HomeGoodsItem;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HomeGoodsAdapter extends BaseMultiItemQuickAdapter<HomeGoodsItem, BaseViewHolder> {

    /**
     * Only types 1 and 2 are registered, and convert writes nothing for any other type.
     */
    public HomeGoodsAdapter(List<HomeGoodsItem> data) {
        super(data);
        addItemType(1, R.layout.home_layout_rec_normal_item_goods);
        addItemType(2, R.layout.home_layout_rec_normal_item_fore);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGoodsItem item) {
        // Both cases require a non-null goods bean.
        HomeGoodsBean bean = item.getGoods();
        switch (item.getItemType()) {
            case 1:
                // These ids make taps on the avatar, name, label and more button reach the
                // adapter's child-click listener.
                helper.addOnClickListener(R.id.img_anchor_icon);
                helper.addOnClickListener(R.id.tv_anchor_name);
                helper.addOnClickListener(R.id.tv_anchor_lab);
                helper.addOnClickListener(R.id.img_more);
                //Anchor
                GlideLoader.loadCircle(mContext, bean.getHeadImg(), helper.getView(R.id.img_anchor_icon));
                // The star is shown only for anchorType 2 and is removed from layout otherwise.
                helper.setGone(R.id.star_img, (bean.getAnchorType() == 2));
                helper.setText(R.id.tv_anchor_name, bean.getAnchorName());
                helper.setText(R.id.tv_anchor_lab, bean.getAnchorDesc());
                //FootMarkText
                helper.setGone(R.id.tv_anchor_words, !TextUtils.isEmpty(bean.getTextList()));
                ExpandableTextView tv = helper.getView(R.id.tv_anchor_words);
                tv.bind(item);
                tv.setContent(bean.getTextList());
                //Goods
                GlideLoader.loadWithSuffixRounded(mContext, bean.getMainPic(), ImageUrl.GOODS_NORMAL, helper.getView(R.id.img_goods_pic), 4);
                helper.setText(R.id.tv_goods_name, bean.getTitle());
                helper.setText(R.id.tv_goods_discounts, bean.getGoodsDesc());
                helper.setGone(R.id.tv_goods_discounts, !TextUtils.isEmpty(bean.getGoodsDesc()));
                helper.setText(R.id.tv_goods_price, "到手价 ¥" + bean.getPrice());
                //isTop
                helper.setGone(R.id.img_set_top, (bean.getSource() == 1));
                // Elapsed time is measured against ServerTimeSync's clock, the same reference the
                // focus adapter uses.
                helper.setText(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(bean.getCreateTime(), ServerTimeSync.getInstance().getCurrentTime()));
                helper.setText(R.id.tv_goods_sale_num, "最近有" + NumberUtil.formatCountK(bean.getSales()) + "人已抢购");
                break;
            case 2:
                GlideLoader.loadImage(mContext, bean.getBgImage(), helper.getView(R.id.img_item_bac));
                // An empty anchor name shows the fixed 官方消息 label, and an empty description leaves
                // tv_anchor_lab untouched.
                helper.setText(R.id.tv_anchor_name, TextUtils.isEmpty(bean.getAnchorName()) ? "官方消息" : bean.getAnchorName());
                if (!TextUtils.isEmpty(bean.getAnchorDesc())) {
                    helper.setText(R.id.tv_anchor_lab, bean.getAnchorDesc());
                }
                helper.setText(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(bean.getCreateTime(), ServerTimeSync.getInstance().getCurrentTime()));
                // The bean's label fills the browse-count view, where HomeFocusAdapter shows a
                // formatted browse count instead.
                helper.setText(R.id.tv_browse_times, "" + bean.getLabel());
                break;

        }
    }
}
