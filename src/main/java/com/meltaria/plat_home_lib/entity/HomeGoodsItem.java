package com.meltaria.plat_home_lib.entity;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.ctetin.expandabletextviewlibrary.model.ExpandableStatusFix;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * @Description: 描述：商品多布子类
 **/
public class HomeGoodsItem implements MultiItemEntity, ExpandableStatusFix {
    /**
     * getItemType() returns this same type value, so the list can pick a layout by it; a new TYPE_ value
     * needs a matching layout.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;


    private int type;
    private HomeGoodsBean goods;
    /**
     * Null until setStatus sets it, so getStatus() returns null before then.
     */
    private StatusType expandState;

    public HomeGoodsItem(int type, HomeGoodsBean goods) {
        this.type = type;
        this.goods = goods;
    }

    public void setType(int type) {
        this.type = type;
    }

    public HomeGoodsBean getGoods() {
        return goods;
    }

    public int getType() {
        return type;
    }

    @Override
    public StatusType getStatus() {
        return expandState;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public void setGoods(HomeGoodsBean goods){
        this.goods = goods;
    }

    @Override
    public void setStatus(StatusType expandStatus) {
        this.expandState= expandStatus;
    }
}
