/*
 * Defines the contract for storing and querying Goods_Foot browsing records. The conditions and
 * order arguments are raw SQL WHERE and ORDER BY fragments, and FootGoodsBizImpl is the
 * LitePal-backed implementation.
 */
package com.meltaria.common.biz.api;

import android.content.ContentValues;

import com.meltaria.common.database.table.Goods_Foot;

import java.util.List;

public interface FootGoodsBiz {
    // 插入单个足迹
    void save(Goods_Foot foot);
    // 查询单个足迹
    Goods_Foot findFirst(String conditions, String order);
    // 查询指定页的商品详情
    List<Goods_Foot> findPage(String order, int limit, int offset);
    // 修改商品详情
    void updateByCondition(ContentValues cv, String conditions);
    // 删除指定商品详情
    int deleteByCondition(String conditions);
    // 删除所有商品详情
    int deleteAll();
}
