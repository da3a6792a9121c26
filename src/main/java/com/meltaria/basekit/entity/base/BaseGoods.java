/*
 * Plain serializable bean with a getter and setter per field, except goodTitle, which has only a
 * getter. It holds the identifiers, titles, pictures, prices and counters of one goods item as it
 * is carried between screens.
 */
package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/**
 * The goods fields every goods bean shares (superclass of AnchorGoodsBean and HomeGoodsBean); put
 * in bundles under BaseConfig.KEY_BASE_GOODS. isAlliance, isLiveGoods and tbStatus are 0/1 flags.
 */
public class BaseGoods implements Serializable {

    /**
     * goodsId and id are separate fields; neither is derived from the other here.
     */
    private String goodsId;
    private String id;
    private String anchorId;
    /**
     * title and goodTitle are independent; pic and mainPic below are likewise two separate picture
     * fields.
     */
    private String title;
    private String goodTitle;
    private String pic;
    private String mainPic;
    /**
     * All three prices are kept as text exactly as set, so any comparison or arithmetic must parse
     * them first.
     */
    private String price;
    private String originalPrice;
    private String goodsPrice;
    private int sales;
    /**
     * An int here but a String in PushJumpBean, so moving a value between the two needs a
     * conversion.
     */
    private int source;
    /**
     * A flag that was never set reads 0, the same as an explicit no.
     */
    private int isAlliance;
    private int isLiveGoods;
    private int tbStatus;
    private String goodsDesc;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodTitle() {
        return goodTitle;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getIsAlliance() {
        return isAlliance;
    }

    public void setIsAlliance(int isAlliance) {
        this.isAlliance = isAlliance;
    }

    public int getIsLiveGoods() {
        return isLiveGoods;
    }

    public void setIsLiveGoods(int isLiveGoods) {
        this.isLiveGoods = isLiveGoods;
    }

    public int getTbStatus() {
        return tbStatus;
    }

    public void setTbStatus(int tbStatus) {
        this.tbStatus = tbStatus;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }
}
