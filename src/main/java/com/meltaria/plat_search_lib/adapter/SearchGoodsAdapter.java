/*
 * Binds search results of three kinds into one list, each with its own layout: type 3 is a linear
 * goods row, type 1 a grid goods cell and type 2 an anchor card. convert casts every item to sc,
 * and bindItem picks what to show by the value of its a(). On attach, a(holder) sets the item's
 * span in a StaggeredGridLayoutManager, so grid goods share a row while the other types fill it.
 */
package com.meltaria.plat_search_lib.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.plat_search_lib.R;
import com.meltaria.uikit.FocusView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.no;
import com.umeng.umzid.pro.os;
import com.umeng.umzid.pro.sc;

import java.util.List;

public class SearchGoodsAdapter extends BaseMultiItemQuickAdapter {

    /**
     * The type numbers registered here are the same ones bindItem and a(holder) switch on, so a
     * new kind of result needs a matching entry in all three places.
     */
    public SearchGoodsAdapter(List data) {
        super(data);
        addItemType(3, R.layout.layout_rec_item_goods_linear);
        addItemType(1, R.layout.layout_rec_item_goods_gird);
        addItemType(2, R.layout.search_layout_result_item_anchor);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast throws ClassCastException for any list element that is not an sc.
        bindItem(holder, (sc) item);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The span is set again on each attach, so a recycled holder that last showed another type
        // gets the span of its current type.
        a((BaseViewHolder) holder);
    }

    protected void bindItem(BaseViewHolder holder, sc searchItem) {
        int type = searchItem.a();
        // A type other than 3, 1 or 2 matches no case, and nothing is bound.
        switch (type) {
            case 3:
                AnchorGoodsBean anchorGoodsBean = searchItem.d();
                no.a(mContext, anchorGoodsBean.getMainPic(),
                        nn.d, holder.getView(R.id.img_goods_pic), 4);
                if (anchorGoodsBean.getTbStatus() == 1) {
                    holder.a(R.id.layout_goods_over, false);
                } else {
                    holder.b(R.id.layout_goods_over,true);
                }
                holder.setText(R.id.tv_goods_name, anchorGoodsBean.getTitle());
                if (!TextUtils.isEmpty(anchorGoodsBean.getGoodsDesc())) {
                    holder.b(R.id.tv_goods_discounts, true);
                    holder.setText(R.id.tv_goods_discounts, anchorGoodsBean.getGoodsDesc());
                } else {
                    holder.a(R.id.tv_goods_discounts, false);
                }
                // Sales and prices pass through os.a before the fixed labels are added, giving
                // text of the form "<sales>人已购买" and "到手价 <price>元".
                holder.setText(R.id.tv_goods_sale_num, os
                        .a(anchorGoodsBean.getSales()) + "人已购买");
                holder.setText(R.id.tv_goods_price, "到手价 " + os
                        .a(anchorGoodsBean.getPrice()) + "元");
                AppCompatTextView priceOriginalView = holder.getView(R.id.tv_goods_price_original);
                // An empty or null original price clears the text, so no earlier value stays
                // shown.
                if (!TextUtils.isEmpty(anchorGoodsBean.getOriginalPrice())) {
                    priceOriginalView.setText("¥" + os
                            .a(anchorGoodsBean.getOriginalPrice()));
                } else {
                    priceOriginalView.setText("");
                }
                // setFlags replaces the paint's flags rather than adding to them, so only
                // strike-through and anti-aliasing remain. It runs even when the text was cleared.
                priceOriginalView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG |
                        Paint.ANTI_ALIAS_FLAG); //设置中间横线
                break;
            case 1:
                SearchResultGoodsBean searchResultGoodsBean = searchItem.b();
                no.a(mContext, searchResultGoodsBean.getPic(),
                        nn.d, holder.getView(R.id.img_goods_pic));
                holder.setText(R.id.tv_goods_name, searchResultGoodsBean.getTitle());
                holder.setText(R.id.tv_goods_sale_num, os
                        .a(searchResultGoodsBean.getSales()) + "人已购买");
                // Grid cells show the formatted price with no prefix or unit. Concatenating with
                // the empty string makes the argument a String.
                holder.setText(R.id.tv_goods_price, "" +
                        os.a(searchResultGoodsBean.getPrice()));
                break;
            case 2:
                holder.b(R.id.v_anchor_focus);
                AnchorDetailBean anchorDetailBean = searchItem.c();
                no.c(mContext, anchorDetailBean.getAnchorAvatar(),
                        holder.getView(R.id.head_img));
                holder.a(R.id.star_img, anchorDetailBean.getAnchorType() == 2);
                holder.setText(R.id.name_text, anchorDetailBean.getAnchorName());
                holder.setText(R.id.desc_text, anchorDetailBean.getDesc());
                FocusView focusView = holder.getView(R.id.v_anchor_focus);
                // Only an attention value of 1 shows the anchor as followed. FocusView.setChecked
                // then restyles the button.
                focusView.setChecked(anchorDetailBean.getIsAttention() == 1);
                break;
        }
    }

    @Override
    public void a(BaseViewHolder holder) {
        // The type is looked up by layout position, so it follows the adapter data at attach time.
        int type = getItemViewType(holder.getLayoutPosition());
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Type 1 takes a single span so several cells can share a row, and every other type spans
        // the whole row. Views whose params are not staggered-grid params are left as they are.
        switch (type) {
            case 1:
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams params =
                            (StaggeredGridLayoutManager.LayoutParams) lp;
                    params.setFullSpan(false);
                }
                break;
            default:
                if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    StaggeredGridLayoutManager.LayoutParams params =
                            (StaggeredGridLayoutManager.LayoutParams) lp;
                    params.setFullSpan(true);
                }
                break;
        }
    }

}
