/*
 * Multi-type list entry that pairs a view type code with the payload for that type: a goods bean,
 * an advance goods bean or text. Static factories set the matching type; each constructor fills
 * only its own payload and leaves the others null, so read getItemType before calling a getter.
 */
package com.meltaria.plat_anchor_lib.item;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsForeBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsItem implements MultiItemEntity {

    /**
     * TYPE_TITLE has no factory; build it with a constructor and the payload it needs.
     */
    public static final int TYPE_TITLE = 1;

    /** 商品 */
    public static final int TYPE_GOODS = 2;

    public static final int TYPE_TEXT = 3;

    /** 即将播出 */
    public static final int TYPE_ADVANCE = 4;

    private int itemType;
    private AnchorGoodsBean goodsBean;
    private AnchorGoodsForeBean advanceBean;
    private String text;

    public static GoodsItem fromGoods(AnchorGoodsBean goodsBean) {
        return new GoodsItem(TYPE_GOODS, goodsBean);
    }

    public GoodsItem(int itemType, AnchorGoodsBean goodsBean) {
        this.itemType = itemType;
        this.goodsBean = goodsBean;
    }

    public AnchorGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(AnchorGoodsBean goodsBean) {
        this.goodsBean = goodsBean;
    }


    public static GoodsItem fromText(String text) {
        return new GoodsItem(TYPE_TEXT, text);
    }

    /**
     * The constructors differ only by payload type, so a bare null argument is ambiguous and needs
     * a cast.
     */
    public GoodsItem(int itemType, String text) {
        this.itemType = itemType;
        this.text = text;
    }

    public static GoodsItem fromAdvance(AnchorGoodsForeBean goodsBean) {
        return new GoodsItem(TYPE_ADVANCE, goodsBean);
    }

    public GoodsItem(int itemType, AnchorGoodsForeBean advanceBean) {
        this.itemType = itemType;
        this.advanceBean = advanceBean;
    }

    public AnchorGoodsForeBean getAdvanceBean() {
        return advanceBean;
    }

    public void setAdvanceBean(AnchorGoodsForeBean advanceBean) {
        this.advanceBean = advanceBean;
    }

    /**
     * Changing the type leaves the payload as it is, so the new type must match the field that is
     * set.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getText() {
        return text;
    }


    public void setText(String text) {
        this.text = text;
    }

    /** 条目类型 */
    @Override
    public int getItemType() {
        return itemType;
    }
}
