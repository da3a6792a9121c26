/*
 * One row of a multi-type list holding a search goods bean, an anchor detail bean or an anchor
 * goods bean, with getItemType returning the stored code for the adapter library's
 * MultiItemEntity.
 */
package com.meltaria.plat_search_lib.model;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * <p>
 * Describe : 多类型列表项（搜索商品/主播详情/主播商品）
 */
public class GoodsItem implements MultiItemEntity {
    /**
     * The value returned by getItemType() is one of these three codes. Each factory sets the matching bean
     * and leaves the other two null.
     */
    public static final int TYPE_SEARCH_GOODS = 1;
    public static final int TYPE_ANCHOR_DETAIL = 2;
    public static final int TYPE_ANCHOR_GOODS = 3;
    private int type;
    private SearchResultGoodsBean searchGoods;
    private AnchorDetailBean anchorDetail;
    private AnchorGoodsBean anchorGoods;

    /**
     * The public constructors accept any code, and the field set depends on the bean argument's
     * static type, not on the code: new GoodsItem(TYPE_ANCHOR_GOODS, searchBean) stores a search
     * bean under code 3. A literal null argument needs a cast to pick one of the three
     * constructors.
     */
    public GoodsItem(int type, SearchResultGoodsBean searchGoods) {
        this.type = type;
        this.searchGoods = searchGoods;
    }

    public GoodsItem(int type, AnchorDetailBean anchorDetail) {
        this.type = type;
        this.anchorDetail = anchorDetail;
    }

    public GoodsItem(int type, AnchorGoodsBean anchorGoods) {
        this.type = type;
        this.anchorGoods = anchorGoods;
    }

    /**
     * The factories pair each code with its bean type, so getItemType matches the getter that
     * returns the set bean.
     */
    public static GoodsItem ofSearchGoods(SearchResultGoodsBean searchGoods) {
        return new GoodsItem(TYPE_SEARCH_GOODS, searchGoods);
    }

    public static GoodsItem ofAnchorDetail(AnchorDetailBean anchorDetail) {
        return new GoodsItem(TYPE_ANCHOR_DETAIL, anchorDetail);
    }

    public static GoodsItem ofAnchorGoods(AnchorGoodsBean anchorGoods) {
        return new GoodsItem(TYPE_ANCHOR_GOODS, anchorGoods);
    }

    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Leaves the beans as they are, so after this call getItemType may no longer match the bean
     * that is set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public SearchResultGoodsBean getSearchGoods() {
        return searchGoods;
    }

    /**
     * The setters do not clear the other beans, so more than one bean can be non-null at once.
     */
    public void setSearchGoods(SearchResultGoodsBean searchGoods) {
        this.searchGoods = searchGoods;
    }

    public AnchorDetailBean getAnchorDetail() {
        return anchorDetail;
    }

    public void setAnchorDetail(AnchorDetailBean anchorDetail) {
        this.anchorDetail = anchorDetail;
    }

    public AnchorGoodsBean getAnchorGoods() {
        return anchorGoods;
    }

    public void setAnchorGoods(AnchorGoodsBean anchorGoods) {
        this.anchorGoods = anchorGoods;
    }
}
