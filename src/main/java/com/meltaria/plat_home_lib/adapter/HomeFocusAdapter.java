/*
 * Renders the followed feed with four view types. Type 1 is a goods post with an anchor header,
 * expandable text and price. Type 2 is a card with a background image, time and browse count. Type
 * 3 is a recommendation title row, and type 4 is a recommended goods card. Each HomeGoodsItem
 * picks its layout through getItemType, and convert fills the views from the item's HomeGoodsBean.
 * When the adapter joins a RecyclerView that has a GridLayoutManager, it installs
 * FocusSpanSizeLookup, so type 4 takes one span and the other types take two.
 */
package com.meltaria.plat_home_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

public class HomeFocusAdapter extends BaseMultiItemQuickAdapter<HomeGoodsItem, BaseViewHolder> {

    /**
     * The type numbers registered here must match HomeGoodsItem.getItemType values and the checks
     * in convert and FocusSpanSizeLookup.
     */
    public HomeFocusAdapter(List<HomeGoodsItem> data) {
        super(data);
        addItemType(1, R.layout.home_layout_rec_normal_item_goods);
        addItemType(2, R.layout.home_layout_rec_normal_item_fore);
        addItemType(3, R.layout.home_layout_rec_focus_item_goods_recommend_title);
        addItemType(4, R.layout.home_layout_rec_focus_item_goods_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeGoodsItem item) {
        // Types 1, 2 and 4 require a non-null goods bean. Type 3 is the only one that accepts
        // null, and then it hides its title row.
        HomeGoodsBean homeGoodsBean = item.getGoods();
        switch (item.getItemType()) {
            case 1:
                // Registering these ids lets the adapter's child-click listener receive taps on
                // the anchor avatar, name, label and more button.
                helper.addOnClickListener(R.id.img_anchor_icon);
                helper.addOnClickListener(R.id.tv_anchor_name);
                helper.addOnClickListener(R.id.tv_anchor_lab);
                helper.addOnClickListener(R.id.img_more);
                //Anchor
                GlideLoader.loadCircle(mContext, homeGoodsBean.getHeadImg(), helper.getView(R.id.img_anchor_icon));
                // setGone shows the view when the condition is true and removes it from layout
                // otherwise, so the star shows only for anchorType 2.
                helper.setGone(R.id.star_img, (homeGoodsBean.getAnchorType() == 2));
                helper.setText(R.id.tv_anchor_name, homeGoodsBean.getAnchorName());
                helper.setText(R.id.tv_anchor_lab, homeGoodsBean.getAnchorDesc());
                //FootMarkText
                helper.setGone(R.id.tv_anchor_words, !TextUtils.isEmpty(homeGoodsBean.getTextList()));
                ExpandableTextView tv = helper.getView(R.id.tv_anchor_words);
                tv.bind(item);
                tv.setContent(homeGoodsBean.getTextList());
                //Goods
                GlideLoader.loadWithSuffixRounded(mContext, homeGoodsBean.getMainPic(), ImageUrl.GOODS_NORMAL, helper.getView(R.id.img_goods_pic), 4);
                helper.setText(R.id.tv_goods_name, homeGoodsBean.getTitle());
                helper.setText(R.id.tv_goods_discounts, homeGoodsBean.getGoodsDesc());
                helper.setGone(R.id.tv_goods_discounts, !TextUtils.isEmpty(homeGoodsBean.getGoodsDesc()));
                // Type 1 prefixes the price with the 到手价 ¥ label, while type 4 shows the bare
                // price.
                helper.setText(R.id.tv_goods_price, "到手价 ¥"+homeGoodsBean.getPrice());
                //isTop
                helper.setGone(R.id.img_set_top, (homeGoodsBean.getSource() == 1));
                // Elapsed time is measured against ServerTimeSync's server time rather than the
                // device clock.
                helper.setText(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(homeGoodsBean.getCreateTime(), ServerTimeSync.getInstance().getCurrentTime()));
                helper.setText(R.id.tv_goods_sale_num, "最近有" + NumberUtil.formatCountK(homeGoodsBean.getSales()) + "人已抢购");
                break;
            case 2:
                GlideLoader.loadImage(mContext, homeGoodsBean.getBgImage(), helper.getView(R.id.img_item_bac));
                // An empty anchor name falls back to the fixed 官方消息 label; the anchor label is
                // only written when there is text.
                helper.setText(R.id.tv_anchor_name, TextUtils.isEmpty(homeGoodsBean.getAnchorName()) ? "官方消息" : homeGoodsBean.getAnchorName());
                if (!TextUtils.isEmpty(homeGoodsBean.getAnchorDesc())) {
                    helper.setText(R.id.tv_anchor_lab, homeGoodsBean.getAnchorDesc());
                }
                helper.setText(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(homeGoodsBean.getCreateTime(), ServerTimeSync.getInstance().getCurrentTime()));
                // This type shows a formatted browse count, while HomeGoodsAdapter's type 2 shows
                // the bean's label in the same view.
                helper.setText(R.id.tv_browse_times, "" + NumberUtil.formatCountK(homeGoodsBean.getBrowseNum()) + "人已浏览");
                break;
            case 3://关注 - 推荐标题
                // A null bean removes the title row from layout; any non-null bean makes the row
                // visible.
                if (homeGoodsBean != null) {
                    helper.setVisible(R.id.linear_recommend_title, true);
                } else {
                    helper.setGone(R.id.linear_recommend_title, false);
                }
                break;
            case 4://关注 - 推荐商品
                //Goods
                GlideLoader.loadWithSuffix(mContext, homeGoodsBean.getMainPic(), ImageUrl.GOODS_RECOMMEND, helper.getView(R.id.img_goods_pic));
                helper.setText(R.id.tv_goods_name, homeGoodsBean.getGoodTitle());
                // The discount view uses setVisible here, so an empty discount hides the view but
                // keeps its space, unlike type 1, which removes it.
                if (!TextUtils.isEmpty(homeGoodsBean.getGoodsDesc())) {
                    helper.setVisible(R.id.tv_goods_discounts, true);
                    helper.setText(R.id.tv_goods_discounts, homeGoodsBean.getGoodsDesc());
                } else {
                    helper.setVisible(R.id.tv_goods_discounts, false);
                }
                helper.setText(R.id.tv_goods_sale_num, "最近有 " + NumberUtil.formatCountK(homeGoodsBean.getSales()) + "人已抢购");
                helper.setText(R.id.tv_goods_price, "" + homeGoodsBean.getPrice() + "");
                TextView tvRetail = helper.getView(R.id.tv_goods_price_original);
                // An empty original price clears the text; the strike-through is applied either way.
                if (!TextUtils.isEmpty(homeGoodsBean.getOriginalPrice())) {
                    tvRetail.setText("¥" + NumberUtil.trimTrailingZeros(homeGoodsBean.getOriginalPrice()));
                } else {
                    tvRetail.setText("");
                }
                // setFlags replaces the paint's whole flag set, so only strike-through and
                // anti-aliasing remain on this view.
                tvRetail.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;

        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the RecyclerView already has a GridLayoutManager when
        // the adapter attaches, so the layout manager must be set before the adapter for spans to
        // apply.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new FocusSpanSizeLookup(this));
        }
    }
}
