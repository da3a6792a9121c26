package com.meltaria.plat_home_lib.entity;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.ctetin.expandabletextviewlibrary.a.b_2;
import com.ctetin.expandabletextviewlibrary.b.a_2;

import g.a.a.a.a.c.c_2;

/**
 * @Description: 描述：商品多布子类
 **/
public class HomeGoodsItem implements c_2, a_2 {
    /**
     * a() returns this same type value, so the list can pick a layout by it; a new TYPE_ value
     * needs a matching layout.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;


    private int type;
    private HomeGoodsBean goods;
    /**
     * Null until a(b_2) sets it, so u() returns null before then.
     */
    private b_2 expandState;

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
    public b_2 u() {
        return expandState;
    }

    @Override
    public int a() {
        return type;
    }

    public void setGoods(HomeGoodsBean goods){
        this.goods = goods;
    }

    @Override
    public void a(b_2 expandStatus) {
        this.expandState= expandStatus;
    }
}
