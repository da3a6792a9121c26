package com.meltaria.plat_home_lib.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.date.TimeFormatUtils;
import com.meltaria.basekit.utinity.format.NumberFormatUtils;
import com.meltaria.basekit.utinity.time.ServerTimeManager;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.entity.HomeGoodsItem;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;

import g.a.a.a.a.d_2;
import g.a.a.a.a.p_2;

import java.util.List;

/**
 * Supports only types 1 and 2. Type 1 binds exactly as in HomeFocusAdapter.
 */
public class HomeGoodsAdapter extends d_2<HomeGoodsItem, p_2> {

    public HomeGoodsAdapter(List<HomeGoodsItem> data) {
        super(data);
        f(1, R.layout.home_layout_rec_normal_item_goods);
        f(2, R.layout.home_layout_rec_normal_item_fore);
    }

    @Override
    protected void a(p_2 helper, HomeGoodsItem item) {
        // Both types read the bean without a null check, so every item needs a goods bean.
        HomeGoodsBean bean = item.getGoodsBean();
        switch (item.getItemType()) {
            case 1:
                helper.c(R.id.img_anchor_icon);
                helper.c(R.id.tv_anchor_name);
                helper.c(R.id.tv_anchor_lab);
                helper.c(R.id.img_more);
                //Anchor
                GlideLoader.loadAvatar(m, bean.getHeadImg(), (ImageView) helper.e(R.id.img_anchor_icon));
                // anchorType 2 is the only value that shows the star image.
                helper.c(R.id.star_img, (bean.getAnchorType() == 2));
                helper.a(R.id.tv_anchor_name, bean.getAnchorName());
                helper.a(R.id.tv_anchor_lab, bean.getAnchorDesc());
                //FootMarkText
                helper.c(R.id.tv_anchor_words, !TextUtils.isEmpty(bean.getTextList()));
                ExpandableTextView tv = (ExpandableTextView) helper.e(R.id.tv_anchor_words);
                tv.a(item);
                tv.setContent(bean.getTextList());
                //Goods
                GlideLoader.loadRoundedImageWithStyle(m, bean.getMainPic(), ImageUrl.GOODS_NORMAL, (ImageView) helper.e(R.id.img_goods_pic), 4);
                helper.a(R.id.tv_goods_name, bean.getTitle());
                helper.a(R.id.tv_goods_discounts, bean.getGoodsDesc());
                helper.c(R.id.tv_goods_discounts, !TextUtils.isEmpty(bean.getGoodsDesc()));
                helper.a(R.id.tv_goods_price, "到手价 ¥" + bean.getPrice());
                //isTop
                helper.c(R.id.img_set_top, (bean.getSource() == 1));
                helper.a(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(bean.getCreateTime(), ServerTimeManager.getInstance().getServerTime()));
                helper.a(R.id.tv_goods_sale_num, "最近有" + NumberFormatUtils.formatCount(bean.getSales()) + "人已抢购");
                break;
            case 2:
                GlideLoader.loadImage(m, bean.getBgImage(), (ImageView) helper.e(R.id.img_item_bac));
                helper.a(R.id.tv_anchor_name, TextUtils.isEmpty(bean.getAnchorName()) ? "官方消息" : bean.getAnchorName());
                if (!TextUtils.isEmpty(bean.getAnchorDesc())) {
                    helper.a(R.id.tv_anchor_lab, bean.getAnchorDesc());
                }
                helper.a(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(bean.getCreateTime(), ServerTimeManager.getInstance().getServerTime()));
                // Shows getLabel as given, where HomeFocusAdapter shows a formatted browse count.
                helper.a(R.id.tv_browse_times, "" + bean.getLabel());
                break;

        }
    }
}
