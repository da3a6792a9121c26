package com.meltaria.plat_search_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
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

import g.a.a.a.a.d_2;
import g.a.a.a.a.p_2;

import java.util.List;

public class SearchResultAdapter extends d_2 {

    public SearchResultAdapter(List data) {
        super(data);
        // These type numbers must match the cases in convertSearchItem and a_6.
        f(3, R.layout.layout_rec_item_goods_linear);
        f(1, R.layout.layout_rec_item_goods_gird);
        f(2, R.layout.search_layout_result_item_anchor);
    }

    @Override
    protected void a(p_2 helper, Object data) {
        // Every item is cast to GoodsItem, so anything else in the list throws ClassCastException.
        GoodsItem item = (GoodsItem) data;
        convertSearchItem(helper, item);
    }

    protected void convertSearchItem(p_2 helper, GoodsItem item) {
        // Types other than 1, 2 and 3 bind nothing and leave the recycled row's old content.
        switch (item.getType()) {
            case 1: {
                // Type 1 reads getSearchGoods while type 3 reads getAnchorGoods. Each type must
                // carry the matching object.
                BaseGoods goods = item.getSearchGoods();
                GlideLoader.loadWithSuffix(m, goods.getPic(), ImageUrl.mediumSuffix, (ImageView) helper.e(R.id.img_goods_pic));
                helper.a(R.id.tv_goods_name, goods.getTitle());

                helper.a(R.id.tv_goods_sale_num, NumberUtil.formatSales(goods.getSales()) + "人已购买");
                helper.a(R.id.tv_goods_price, "" + NumberUtil.formatPrice(goods.getPrice()));
                break;
            }
            case 3: {
                BaseGoods goods = item.getAnchorGoods();
                GlideLoader.loadWithSuffixRounded(m, goods.getMainPic(), ImageUrl.smallSuffix, (ImageView) helper.e(R.id.img_goods_pic),
                        4);
                // Both branches touch layout_goods_over on every bind because holders are reused
                // across items.
                if (goods.getTbStatus() == 1) {
                    helper.c(R.id.layout_goods_over, false);
                } else {
                    helper.d(R.id.layout_goods_over, true);
                }
                helper.a(R.id.tv_goods_name, goods.getTitle());

                // A null or empty goodsDesc takes the else branch for tv_goods_discounts.
                if (!TextUtils.isEmpty(goods.getGoodsDesc())) {
                    helper.d(R.id.tv_goods_discounts, true);
                    helper.a(R.id.tv_goods_discounts, goods.getGoodsDesc());
                } else {
                    helper.c(R.id.tv_goods_discounts, false);
                }
                helper.a(R.id.tv_goods_sale_num, NumberUtil.formatSales(goods.getSales()) + "人已购买");

                helper.a(R.id.tv_goods_price, "到手价 " + NumberUtil.formatPrice(goods.getPrice()) + "元");

                TextView originalPriceView = (AppCompatTextView) helper.e(R.id.tv_goods_price_original);
                if (!TextUtils.isEmpty(goods.getOriginalPrice())) {
                    originalPriceView.setText("¥" + NumberUtil.formatPrice(goods.getOriginalPrice()));
                }
                // setFlags replaces all paint flags, leaving only strike-through and anti-alias.
                originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                break;
            }
            case 2: {
                helper.c(R.id.v_anchor_focus);
                AnchorDetailBean anchor = item.getAnchorDetail();
                GlideLoader.loadCircle(m, anchor.getAnchorAvatar(), (ImageView) helper.e(R.id.head_img));
                // Only anchorType == 2 passes true for star_img.
                helper.c(R.id.star_img, anchor.getAnchorType() == 2);
                helper.a(R.id.name_text, anchor.getAnchorName());
                helper.a(R.id.desc_text, anchor.getDesc());
                SearchFocusView checkBox = (SearchFocusView) helper.e(R.id.v_anchor_focus);
                // Only isAttention == 1 shows the focus view as checked.
                checkBox.setChecked(anchor.getIsAttention() == 1);
                break;
            }
        }
    }

    @Override
    public void a_6(p_2 helper) {
        // Type 1 (grid) takes one span and every other type spans the full width. The instanceof
        // checks leave other layout managers untouched and also reject null.
        int itemType = b(helper.i());

        ViewGroup.LayoutParams layoutParams = helper.p.getLayoutParams();
        switch (itemType) {
            case 1: {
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

    @Override
    public void b(RecyclerView.ViewHolder holder) {
        a_6((p_2) holder);
    }

}
