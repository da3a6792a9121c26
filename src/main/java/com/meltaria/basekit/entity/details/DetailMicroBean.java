/*
 * Carries one goods entry of the detail feed: the inherited goods fields plus a creation time, a
 * head image, a collect count, three int state flags, a discount and a video address. Each field
 * is set and read only through its getter and setter, with no checks, so null Strings and any int
 * value pass through unchanged.
 */
package com.meltaria.basekit.entity.details;

import com.meltaria.basekit.entity.base.BaseGoods;
import java.io.Serializable;

/** A goods entry of the detail page feed (goods fields plus the presenter, live, collect and remind state). */
public class DetailMicroBean extends BaseGoods implements Serializable {

    private String createTime;
    private String headImg;
    /**
     * A count, unlike the isCollect, isLive and isRemind ints below, which hold flags whose
     * allowed values this class does not check.
     */
    private int collects;
    private int isCollect;
    private int isLive;
    private int isRemind;
    /**
     * The discount is held as a String, so callers get it exactly as it was set.
     */
    private String discount;
    private String videoUrl;

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
