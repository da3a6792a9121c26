/*
 * Binds each DetailMicroBean to one row of details_layout_goods_detail_item. A row shows the
 * product image and title, sales, price and original price, anchor avatar, collect count, coupon
 * and activity rows, a status or subscribe button, and a video player. Taps on the listed views
 * are registered as child clicks, so they reach the adapter's item-child-click listener and are
 * not handled here. Rows are recycled, so the branches below set a touched view's visibility in
 * both cases.
 */
package com.meltaria.plat_details_lib.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.basekit.image.ImageUrl;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.utinity.date.TimeFormatUtils;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.basekit.utinity.time.ServerTimeSync;
import com.meltaria.plat_details_lib.R;
import com.meltaria.video.controller.CustomNiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailGoodsAdapter extends BaseQuickAdapter<DetailMicroBean, BaseViewHolder> {

    public DetailGoodsAdapter(List<DetailMicroBean> list) {
        super(R.layout.details_layout_goods_detail_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailMicroBean item) {

        helper.addOnClickListener(R.id.linear_anchor_base);
        helper.addOnClickListener(R.id.linear_share);
        helper.addOnClickListener(R.id.linear_like);
        // Checked only when isCollect is exactly 1; any other value leaves the box unchecked.
        helper.setChecked(R.id.cb_collect, item.getIsCollect() == 1);
        helper.addOnClickListener(R.id.tv_status_ing);
        helper.addOnClickListener(R.id.linear_coupon_base);
        helper.addOnClickListener(R.id.linear_activity_base);
        helper.addOnClickListener(R.id.tv_status_sub_ed);

        GlideLoader.loadWithSuffix(
                mContext,
                item.getMainPic(),
                ImageUrl.mediumSuffix,
                helper.getView(R.id.img_goods_pic));

        AppCompatTextView tv_goods_title = helper.getView(R.id.tv_goods_title);

        // For a live item the title's first line is indented by 40dp, converted to pixels for the
        // screen, while layout_goods_playing is shown; later lines start at 0. Otherwise the badge
        // is removed with GONE, and the plain title replaces any span a recycled row still holds.
        if (item.getIsLive() == 1) {
            helper.setVisible(R.id.layout_goods_playing, true);
            SpannableString spannableString = new SpannableString(item.getTitle());
            LeadingMarginSpan.Standard what = new LeadingMarginSpan.Standard(DensityUtil.dp2px(mContext, 40), 0);
            spannableString.setSpan(what, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_goods_title.setText(spannableString);
        } else {
            helper.setGone(R.id.layout_goods_playing, false);
            tv_goods_title.setText(item.getTitle());
        }
        helper.setText(R.id.tv_goods_sale_num, NumberUtil.formatCountK(item.getSales()));
        // The reference time comes from ServerTimeSync rather than the device clock call
        // System.currentTimeMillis.
        helper.setText(R.id.tv_time, "" + TimeFormatUtils.formatPublishedAgo(item.getCreateTime(), ServerTimeSync.getInstance().getCurrentTime()));
        helper.setText(R.id.tv_price, "到手价 " + item.getPrice() + "元");

        AppCompatTextView tv_price_original = helper.getView(R.id.tv_price_original);
        if (!TextUtils.isEmpty(item.getOriginalPrice()))
            tv_price_original.setText("原价 ¥" + NumberUtil.trimTrailingZeros(item.getOriginalPrice()));
        else
            tv_price_original.setText("");
        // setFlags replaces the paint's whole flag set with strike-through plus anti-aliasing, and
        // it runs on every bind, even when the text was cleared.
        tv_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        GlideLoader.loadCircle(
                mContext,
                item.getHeadImg(),
                helper.getView(R.id.img_anchor_icon));

        helper.setText(R.id.tv_like_num, item.getCollects() + "已种草");

        AppCompatCheckedTextView tv_status_sub_ed = helper.getView(R.id.tv_status_sub_ed);

        // 1进行中，其余已结束
        if (item.getTbStatus() == 1) {
            helper.setVisible(R.id.tv_status_ing, true);
            tv_status_sub_ed.setVisibility(View.GONE);
            helper.setGone(R.id.layout_goods_over, false);
        } else {
            // Ended items swap the status button for the subscribe button and show
            // layout_goods_over; the button's text and checked state both follow isRemind, with
            // exactly 1 meaning subscribed.
            helper.setGone(R.id.tv_status_ing, false);
            tv_status_sub_ed.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.layout_goods_over, true);
            tv_status_sub_ed.setText(item.getIsRemind() == 1 ? "已订阅" : "订阅上架提醒");
            tv_status_sub_ed.setChecked(item.getIsRemind() == 1);
        }

        // Each row is shown only when its text is non-empty. For example, a discount with an empty
        // goodsDesc keeps the coupon row and the outer linear_ac_base but hides the activity row
        // and v_divider, since the divider needs both.
        helper.setGone(R.id.linear_coupon_base, !TextUtils.isEmpty(item.getDiscount()));
        helper.setText(R.id.tv_coupon, item.getDiscount());

        helper.setGone(R.id.linear_activity_base, !TextUtils.isEmpty(item.getGoodsDesc()));
        helper.setText(R.id.tv_activity, item.getGoodsDesc());

        helper.setGone(R.id.v_divider, !TextUtils.isEmpty(item.getDiscount()) && !TextUtils.isEmpty(item.getGoodsDesc()));
        helper.setGone(R.id.linear_ac_base, !TextUtils.isEmpty(item.getDiscount()) || !TextUtils.isEmpty(item.getGoodsDesc()));

        NiceVideoPlayer niceVideoPlayer = helper.getView(R.id.video_playing);

        // The player is set up only for in-progress items with a video URL. Each such bind creates
        // a new controller that shows the main picture and mutes the player; every other row hides
        // the player.
        if (item.getTbStatus() == 1 && !TextUtils.isEmpty(item.getVideoUrl())) {
            niceVideoPlayer.setVisibility(View.VISIBLE);

            CustomNiceVideoPlayerController controller = new CustomNiceVideoPlayerController(mContext);
            GlideLoader.loadImage(mContext, item.getMainPic(), controller.imageView());
            niceVideoPlayer.setController(controller);
            niceVideoPlayer.setUp(item.getVideoUrl(), null);
            niceVideoPlayer.setMute(true);
        } else
            niceVideoPlayer.setVisibility(View.GONE);
    }

}
