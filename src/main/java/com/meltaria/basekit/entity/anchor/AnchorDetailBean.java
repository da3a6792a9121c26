/*
 * Holds one anchor's detail record as plain mutable state. Each private field has a getter and
 * setter that read or write it directly, with no validation or conversion. Defaults are Java's
 * own: 0 for ints, false for the boolean and null for references. It is Serializable, so instances
 * can be written with Java serialization, and subclasses such as HomeAnchorBean inherit the whole
 * field set and its accessors.
 */
package com.meltaria.basekit.entity.anchor;

import com.meltaria.basekit.entity.base.BaseActivityBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or retyping a field changes that value and makes earlier serialized instances fail to
 * deserialize with InvalidClassException.
 */
public class AnchorDetailBean implements Serializable {
    private String id;
    private String anchorName;
    private String anchorAvatar;
    private int platformType;
    private String anchorBgImg;
    private String desc;
    private int fansNum;
    /**
     * isAttention, isLive and haveRead are ints, not booleans, and nothing here limits them to 0
     * or 1, so callers must compare against the exact integers the data uses.
     */
    private int isAttention;
    private int sales;
    private String selectorAbility;
    private String shareUrl;

    private String jumpUrl;

    /**
     * The accessors follow the boolean bean pattern, isSelected() and setSelected(), so bean-based
     * tools see a property named selected rather than isSelected.
     */
    private boolean isSelected;

    private int advanceCount;

    private int allGoodsCount;

    private int beforeCount;

    private String category;

    private int anchorType;

    private int haveRead;

    private int isLive;

    private int lastGoodsCount;

    /**
     * pushTime is kept as a String, so any date parsing or ordering happens outside this class.
     */
    private String pushTime;

    /**
     * Java serialization writes this object along with the bean, so a non-null activity must be
     * Serializable or writeObject throws NotSerializableException.
     */
    private BaseActivityBean activity;

    public BaseActivityBean getActivity() {
        return activity;
    }

    public void setActivity(BaseActivityBean activity) {
        this.activity = activity;
    }

    public int getAdvanceCount() {
        return advanceCount;
    }

    public void setAdvanceCount(int advanceCount) {
        this.advanceCount = advanceCount;
    }

    public int getAllGoodsCount() {
        return allGoodsCount;
    }

    public void setAllGoodsCount(int allGoodsCount) {
        this.allGoodsCount = allGoodsCount;
    }

    public int getBeforeCount() {
        return beforeCount;
    }

    public void setBeforeCount(int beforeCount) {
        this.beforeCount = beforeCount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public int getHaveRead() {
        return haveRead;
    }

    public void setHaveRead(int haveRead) {
        this.haveRead = haveRead;
    }

    public int getIsLive() {
        return isLive;
    }

    public void setIsLive(int isLive) {
        this.isLive = isLive;
    }

    public int getLastGoodsCount() {
        return lastGoodsCount;
    }

    public void setLastGoodsCount(int lastGoodsCount) {
        this.lastGoodsCount = lastGoodsCount;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getAnchorBgImg() {
        return anchorBgImg;
    }

    public void setAnchorBgImg(String anchorBgImg) {
        this.anchorBgImg = anchorBgImg;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getSelectorAbility() {
        return selectorAbility;
    }

    public void setSelectorAbility(String selectorAbility) {
        this.selectorAbility = selectorAbility;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so this plain assignment reaches the field without needing
     * this.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
