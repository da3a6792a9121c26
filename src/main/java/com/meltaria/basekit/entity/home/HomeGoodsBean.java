/*
 * Extends BaseGoods with further text, count, URL and flag fields. Each has a getter and setter
 * that pass the value straight through with no checks. Fields have package access, so other
 * classes in this package can read or write them directly, bypassing the accessors. The fixed
 * serialVersionUID keeps Java serialization compatible across edits that leave the serialized
 * fields readable.
 */
package com.meltaria.basekit.entity.home;

import com.meltaria.basekit.entity.base.BaseGoods;

import java.io.Serializable;

public class HomeGoodsBean extends BaseGoods implements Serializable {

    /**
     * Because this is set explicitly, the runtime does not derive it from the class shape. Earlier
     * serialized instances still load after fields are added, and the new fields come back at
     * their defaults.
     */
    private static final long serialVersionUID = 890729020160514329L;

    /**
     * 直播ID
     */
    String liveId;
    /**
     * 查看直播跳转 地址
     */
    String jumpUrl;
    /**
     * 分享跳转地址
     */
    String shareUrl;

    /**
     * type has no constants or checks here, so any int is accepted and the default is 0.
     */
    int type;

    /**
     * 开始直播时间
     */
    String liveTime;
    /**
     * 预约直播助手
     */
    int isSubscribe;
    /**
     * 标签
     */
    String label;
    /**
     * 提前预约数量
     */
    int advanceNum;

    /**
     * 分享数量
     */
    int shareCount;

    /**
     * 浏览数量
     */
    int browseNum;
    /**
     * collects is a count and isCollect below is a separate field. No method keeps the two in
     * step, so a caller changing one must update the other itself.
     */
    int collects;
    /**
     * 标题副标题 信息等
     */
    String textList;
    int isCollect;
    /**
     * 副标题
     */
    String subTitle;
    /**
     * 创建时间
     */
    String createTime;
    /**
     * These names repeat fields in AnchorDetailBean and AnchorGoodsBean, but they are independent
     * copies, since this class extends BaseGoods rather than AnchorDetailBean and does not extend
     * AnchorGoodsBean.
     */
    String headImg;
    String advanceGoodsId;
    String bgImage;
    /**
     * liveSales is a String, unlike the int counts elsewhere, so any arithmetic needs parsing by
     * the caller.
     */
    String liveSales;
    int anchorType;
    String anchorName;
    String anchorDesc;

    /**
     * The isPlaying field these accessors use is declared after them; field order inside a Java
     * class does not affect access.
     */
    public int getIsPlaying() {
        return isPlaying;
    }

    public void setIsPlaying(int isPlaying) {
        this.isPlaying = isPlaying;
    }

    int isPlaying;

    public String getAdvanceGoodsId() {
        return advanceGoodsId;
    }

    public void setAdvanceGoodsId(String advanceGoodsId) {
        this.advanceGoodsId = advanceGoodsId;
    }

    public int getAdvanceNum() {
        return advanceNum;
    }

    public void setAdvanceNum(int advanceNum) {
        this.advanceNum = advanceNum;
    }

    public String getAnchorDesc() {
        return anchorDesc;
    }

    public void setAnchorDesc(String anchorDesc) {
        this.anchorDesc = anchorDesc;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public int getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(int anchorType) {
        this.anchorType = anchorType;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public int getCollects() {
        return collects;
    }

    public void setCollects(int collects) {
        this.collects = collects;
    }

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

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getLiveSales() {
        return liveSales;
    }

    public void setLiveSales(String liveSales) {
        this.liveSales = liveSales;
    }

    public String getLiveTime() {
        return liveTime;
    }

    public void setLiveTime(String liveTime) {
        this.liveTime = liveTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTextList() {
        return textList;
    }

    public void setTextList(String textList) {
        this.textList = textList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
