/*
 * Holds one browsed product, mapped by LitePal: two goods IDs, images, titles, price, coupon,
 * sales, commission and browsing time, all stored as text. The same object can also pass between
 * Android components as a Parcelable. Extending LitePalSupport gives it save(), which
 * FootGoodsBizImpl calls. writeToParcel and the protected Parcel constructor must handle the same
 * thirteen fields in the same order, because a parcel carries only values and no names.
 */
package com.meltaria.common.database.table;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class Goods_Foot extends LitePalSupport implements Parcelable {

    private String dtk_goods_id;// 大淘客商品ID
    private String tb_goods_id;// 淘宝商品ID
    private String super_pic;// 超清大图
    private String main_pic;// 标准大图
    private String d_title;// 短标题
    private String title;// 长标题
    /**
     * Amounts, counts, rates and times are all strings, so sorting or comparing them in SQL is
     * textual. For example, "9.9" sorts after "10.0", because '9' is greater than '1'.
     */
    private String price;// 原价
    private String coupon_amount;// 优惠券金额
    private String sales;// 销量
    private String commission_rate;// 佣金比例
    private String coupon_start_time;// 优惠券生效时间
    private String coupon_end_time;// 优惠券失效时间
    /**
     * This is plain text as well. Ordering by it is chronological only if every value uses one
     * fixed-width date format.
     */
    private String browsing_time;// 浏览时间

    /**
     * The public no-arg constructor is separate from the Parcel one. It creates an empty record to
     * fill through the setters before save().
     */
    public Goods_Foot() {
    }

    public String getBrowsing_time() {
        return browsing_time;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public String getD_title() {
        return d_title;
    }

    public String getDtk_goods_id() {
        return dtk_goods_id;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public String getPrice() {
        return price;
    }

    public String getSales() {
        return sales;
    }

    public String getSuper_pic() {
        return super_pic;
    }

    public String getTb_goods_id() {
        return tb_goods_id;
    }

    public String getTitle() { return title; }

    public void setBrowsing_time(String browsing_time) { this.browsing_time = browsing_time; }

    public void setCommission_rate(String commission_rate) { this.commission_rate = commission_rate; }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setD_title(String d_title) {
        this.d_title = d_title;
    }

    public void setDtk_goods_id(String dtk_goods_id) {
        this.dtk_goods_id = dtk_goods_id;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setSuper_pic(String super_pic) {
        this.super_pic = super_pic;
    }

    public void setTb_goods_id(String tb_goods_id) {
        this.tb_goods_id = tb_goods_id;
    }

    public void setTitle(String title) { this.title = title; }

    /**
     * CREATOR is the static field Android looks up to rebuild a Goods_Foot from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray sizes arrays for
     * typed-array unparceling.
     */
    public static final Creator<Goods_Foot> CREATOR = new Creator<Goods_Foot>() {
        @Override
        public Goods_Foot createFromParcel(Parcel in) {
            return new Goods_Foot(in);
        }

        @Override
        public Goods_Foot[] newArray(int size) {
            return new Goods_Foot[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order of these writes is the wire format and must match the reads in the Parcel
        // constructor one for one. For example, swapping price and coupon_amount here alone would
        // put the coupon amount into price on the receiving side.
        parcel.writeString(dtk_goods_id);
        parcel.writeString(tb_goods_id);
        parcel.writeString(super_pic);
        parcel.writeString(main_pic);
        parcel.writeString(d_title);
        parcel.writeString(title);
        parcel.writeString(price);
        parcel.writeString(coupon_amount);
        parcel.writeString(sales);
        parcel.writeString(commission_rate);
        parcel.writeString(coupon_start_time);
        parcel.writeString(coupon_end_time);
        parcel.writeString(browsing_time);
    }
    /**
     * Reads the thirteen strings back in write order. readString returns null for any field that
     * was written as null, so unset fields stay unset.
     */
    protected Goods_Foot(Parcel in) {
        dtk_goods_id = in.readString();
        tb_goods_id = in.readString();
        super_pic = in.readString();
        main_pic = in.readString();
        d_title = in.readString();
        title = in.readString();
        price = in.readString();
        coupon_amount = in.readString();
        sales = in.readString();
        commission_rate = in.readString();
        coupon_start_time = in.readString();
        coupon_end_time = in.readString();
        browsing_time = in.readString();
    }
}
