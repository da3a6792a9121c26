/*
 * Defines the contract for the search-history store. Saving a keyword upserts by keyword, and
 * reads return Goods_Search_History lists ordered by a caller-supplied ORDER BY string. The where
 * and conditions arguments are raw SQL WHERE fragments, and SearchHistoryBizImpl implements the
 * contract with LitePal.
 */
package com.meltaria.common.biz.api;

import android.content.ContentValues;

import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.common.database.table.Goods_Search_History;

import java.util.ArrayList;

public interface SearchHistoryBiz {
    // 保存搜索历史
    void save(Goods_Search_History history);
    // 查询所有记录
    ArrayList<Goods_Search_History> findAll(String order);
    // 保存搜索关键词
    void saveKeyword(SearchBean searchBean);
    // 查询指定记录
    ArrayList<Goods_Search_History> findByCondition(String where, String order);
    // 查询指定数量的搜索历史
    ArrayList<Goods_Search_History> findLimited(int limit, String order);
    // 修改指定搜索历史
    void updateByCondition(ContentValues cv, String where);
    // 删除指定搜索历史
    int deleteByCondition(String conditions);
    // 删除所有搜索历史
    int deleteAll();
}
