/*
 * Binds each DetailMicroBean into one row of the goods list, with the row's content chosen by
 * integer flags on the bean. isLive picks between an indented title and a plain one, tbStatus
 * picks between the ongoing state and the subscribe-reminder state, and together with a non-empty
 * video URL it decides whether a muted video player is set up. Empty discount and goodsDesc
 * strings drive the flags for the coupon, activity and divider blocks. Every value shown comes
 * from the bean passed to convert, so the adapter keeps no per-row state of its own.
 */
package com.meltaria.plat_details_lib.adapter;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.plat_details_lib.R;
import com.meltaria.video.controller.CustomNiceVideoPlayerController;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.umzid.pro.nn;
import com.umeng.umzid.pro.no;
import com.umeng.umzid.pro.oc;
import com.umeng.umzid.pro.oq;
import com.umeng.umzid.pro.os;
import com.umeng.umzid.pro.pt;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.util.List;

/**
 * 直播/视频列表 适配器
 */
public class DetailMicroListAdapter extends BaseQuickAdapter<DetailMicroBean, BaseViewHolder> {
    public DetailMicroListAdapter(List<DetailMicroBean> data) {
        // Every row uses this one layout, so all the views below exist in each bound row.
        super(R.layout.details_layout_goods_detail_item,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailMicroBean item) {
        holder.b(R.id.linear_anchor_base);
        holder.b(R.id.linear_share);
        holder.b(R.id.linear_like);
        // Only isCollect equal to 1 counts as collected; 0 or any other value gives false.
        holder.c(R.id.cb_collect,item.getIsCollect()==1);

        holder.b(R.id.tv_status_ing);
        holder.b(R.id.linear_coupon_base);
        holder.b(R.id.linear_activity_base);
        holder.b(R.id.tv_status_sub_ed);


        no.a(mContext,item.getMainPic(), nn.d,(ImageView)holder.e(R.id.img_goods_pic));

        AppCompatTextView goodsTitleView = holder.e(R.id.tv_goods_title);
        // Rows are recycled, so both branches set the playing layout and the title text; otherwise
        // a plain row could keep the indented title of an earlier live row.
        if(item.getIsLive()==1){
            holder.b(R.id.layout_goods_playing,true);
            //设置  第一行 文字缩进
            SpannableString textSpan = new SpannableString(item.getTitle());
            // LeadingMarginSpan.Standard takes the first-line margin, then the margin for every
            // later line, so with 0 as the second value only the opening line of the title is
            // pushed right.
            LeadingMarginSpan end = new LeadingMarginSpan.Standard(oc.a(mContext, 40), 0);
            textSpan.setSpan(end, 0, textSpan.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            goodsTitleView.setText(textSpan);
        }else {
            holder.a(R.id.layout_goods_playing,false);
            goodsTitleView.setText(item.getTitle());
        }
        holder.a(R.id.tv_goods_sale_num, os.a(item.getSales()));
        holder.a(R.id.tv_time,""+ oq.a(item.getCreateTime(), pt.a().b()));
        // Built by plain string concatenation, e.g. a price of "9.9" shows as "到手价 9.9元".
        holder.a(R.id.tv_price,"到手价 "+item.getPrice()+"元");

        AppCompatTextView goodsOriView = holder.e(R.id.tv_price_original);
        // TextUtils.isEmpty is true for both null and "", so either case clears the text instead
        // of leaving a recycled row's old original price.
        if(!TextUtils.isEmpty(item.getOriginalPrice())){
            goodsOriView.setText("原价 ¥"+os.a(item.getOriginalPrice()));
        }else {
            goodsOriView.setText("");
        }
        // setFlags replaces all paint flags, leaving strike-through and anti-aliasing as the only
        // ones; this runs on every bind, even when the text is empty.
        goodsOriView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        no.c(mContext,item.getHeadImg(),(ImageView)holder.e(R.id.img_anchor_icon));
        // For example, 12 collects shows as "12已种草".
        holder.a(R.id.tv_like_num,item.getCollects()+"已种草");
        AppCompatCheckedTextView tvStatus = holder.e(R.id.tv_status_sub_ed);
        // tbStatus equal to 1 hides the subscribe view; any other value shows it, with its text
        // and checked state both taken from isRemind so the two always agree.
        if(item.getTbStatus()==1){
            holder.b(R.id.tv_status_ing,true);
            tvStatus.setVisibility(View.GONE);
            holder.a(R.id.layout_goods_over,false);
        }else {
            holder.a(R.id.tv_status_ing,false);
            tvStatus.setVisibility(View.VISIBLE);
            holder.b(R.id.layout_goods_over,true);
            tvStatus.setText(item.getIsRemind()==1?"已订阅":"订阅上架提醒");
            tvStatus.setChecked(item.getIsRemind()==1);
        }

        holder.a(R.id.linear_coupon_base,!TextUtils.isEmpty(item.getDiscount()));
        holder.a(R.id.tv_coupon,item.getDiscount());
        holder.a(R.id.linear_activity_base,!TextUtils.isEmpty(item.getGoodsDesc()));
        holder.a(R.id.tv_activity,item.getGoodsDesc());
        // The divider flag is true only when both discount and goodsDesc are non-empty, while the
        // wrapper flag below is true when at least one is: discount "满100减10" with an empty
        // goodsDesc gives a true wrapper flag and a false divider flag.
        holder.a(R.id.v_divider,!TextUtils.isEmpty(item.getDiscount())&&!TextUtils.isEmpty(item.getGoodsDesc()));
        holder.a(R.id.linear_ac_base,!TextUtils.isEmpty(item.getDiscount())||!TextUtils.isEmpty(item.getGoodsDesc()));
        NiceVideoPlayer videoPlayer = holder.e(R.id.video_playing);
        // A new controller is built on each bind that meets both conditions; every other row sets
        // the player to GONE, so a recycled row cannot keep showing an earlier video.
        if(item.getTbStatus()==1&&!TextUtils.isEmpty(item.getVideoUrl())){
            videoPlayer.setVisibility(View.VISIBLE);
            //播放控制器
            CustomNiceVideoPlayerController controller = new CustomNiceVideoPlayerController(mContext);
            no.b(mContext,item.getMainPic(),controller.a());
            videoPlayer.setController(controller);
            videoPlayer.a(com.xiao.nicevideoplayer.e.a(item.getVideoUrl()),null);
            videoPlayer.setMute(true);
        }else {
            videoPlayer.setVisibility(View.GONE);
        }
    }
}
