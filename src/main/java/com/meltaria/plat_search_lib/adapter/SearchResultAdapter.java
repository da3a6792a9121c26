/*
 * Binds search results of three kinds into one list: grid goods cards, linear anchor-goods rows,
 * and anchor profile rows with a follow toggle. Each GoodsItem's type picks its layout in the
 * constructor, its binding branch in convertSearchItem and, under a StaggeredGridLayoutManager,
 * its span in onViewAttachedToWindow. convertSearchItem binds nothing for any other type.
 */
package com.meltaria.plat_search_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.model.GoodsItem;
import com.meltaria.plat_search_lib.util.SearchFocusView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchResultAdapter extends BaseMultiItemQuickAdapter<GoodsItem, BaseViewHolder> {

    public SearchResultAdapter(List data) {
        super(data);
        // These type numbers must match the cases in convertSearchItem and onViewAttachedToWindow.
        addItemType(GoodsItem.TYPE_ANCHOR_GOODS, R.layout.layout_rec_item_goods_linear);
        addItemType(GoodsItem.TYPE_SEARCH_GOODS, R.layout.layout_rec_item_goods_gird);
        addItemType(GoodsItem.TYPE_ANCHOR_DETAIL, R.layout.search_layout_result_item_anchor);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsItem data) {
        // Only forwards; convertSearchItem is protected, so a subclass can change the binding for
        // each type.
        convertSearchItem(helper, data);
    }

    protected void convertSearchItem(BaseViewHolder helper, GoodsItem item) {
        switch (item.getItemType()) {
            case GoodsItem.TYPE_SEARCH_GOODS: {
                BaseGoods goods = item.getSearchGoods();
                GlideLoader.loadWithSuffix(mContext, goods.getPic(), ImageUrl.mediumSuffix, helper.getView(R.id.img_goods_pic));
                helper.setText(R.id.tv_goods_name, goods.getTitle());

                // Sales go through formatCountK before the purchase suffix is added. The price is
                // trimmed of trailing zeros and shown with no currency text, unlike the
                // anchor-goods row.
                helper.setText(R.id.tv_goods_sale_num, NumberUtil.formatCountK(goods.getSales()) + "人已购买");
                helper.setText(R.id.tv_goods_price, "" + NumberUtil.trimTrailingZeros(goods.getPrice()));
                break;
            }
            case GoodsItem.TYPE_ANCHOR_GOODS: {
                BaseGoods goods = item.getAnchorGoods();
                GlideLoader.loadWithSuffixRounded(mContext, goods.getMainPic(), ImageUrl.smallSuffix, helper.getView(R.id.img_goods_pic),
                        4);
                // The layout_goods_over overlay is set to GONE when getTbStatus is 1 and made
                // visible for any other value, so a recycled row always gets an explicit state.
                if (goods.getTbStatus() == 1) {
                    helper.setGone(R.id.layout_goods_over, false);
                } else {
                    helper.setVisible(R.id.layout_goods_over, true);
                }
                helper.setText(R.id.tv_goods_name, goods.getTitle());

                // The discount text shows only when it is non-empty; otherwise the view is GONE.
                if (!TextUtils.isEmpty(goods.getGoodsDesc())) {
                    helper.setVisible(R.id.tv_goods_discounts, true);
                    helper.setText(R.id.tv_goods_discounts, goods.getGoodsDesc());
                } else {
                    helper.setGone(R.id.tv_goods_discounts, false);
                }
                helper.setText(R.id.tv_goods_sale_num, NumberUtil.formatCountK(goods.getSales()) + "人已购买");

                helper.setText(R.id.tv_goods_price, "到手价 " + NumberUtil.trimTrailingZeros(goods.getPrice()) + "元");

                TextView originalPriceView = helper.getView(R.id.tv_goods_price_original);
                if (!TextUtils.isEmpty(goods.getOriginalPrice())) {
                    originalPriceView.setText("¥" + NumberUtil.trimTrailingZeros(goods.getOriginalPrice()));
                } else {
                    originalPriceView.setText("");
                }
                // The strike-through is applied even when the original price is empty, and
                // setFlags replaces every paint flag with just these two.
                originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            }
            case GoodsItem.TYPE_ANCHOR_DETAIL: {
                // Registers the follow toggle for the adapter's child-click handling, so taps on
                // it are reported through the adapter's item-child click listener with this row's
                // position.
                helper.addOnClickListener(R.id.v_anchor_focus);
                AnchorDetailBean anchor = item.getAnchorDetail();
                GlideLoader.loadCircle(mContext, anchor.getAnchorAvatar(), helper.getView(R.id.head_img));
                // The star icon is visible only when getAnchorType is 2 and GONE otherwise.
                helper.setGone(R.id.star_img, anchor.getAnchorType() == 2);
                helper.setText(R.id.name_text, anchor.getAnchorName());
                helper.setText(R.id.desc_text, anchor.getDesc());
                SearchFocusView checkBox = helper.getView(R.id.v_anchor_focus);
                // Checked only when getIsAttention is exactly 1; any other value shows the anchor
                // as not followed.
                checkBox.setChecked(anchor.getIsAttention() == 1);
                break;
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder helper) {
        int itemType = getItemViewType(helper.getLayoutPosition());

        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Under a StaggeredGridLayoutManager, grid goods cards take one column and every other
        // type spans the full width. With any other layout manager the params are of another
        // class, so nothing changes.
        switch (itemType) {
            case GoodsItem.TYPE_SEARCH_GOODS: {
                if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                    params.setFullSpan(false);
                }
                break;
            }
            default: {
                if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;//绘制全局gridlayout
                    params.setFullSpan(true);
                }
                break;
            }
        }
    }

}
