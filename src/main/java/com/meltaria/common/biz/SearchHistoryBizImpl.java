/*
 * Stores search keywords in the Goods_Search_History table through LitePal. Keywords are kept
 * URL-encoded (UTF-8) in the database and decoded on every read. save upserts by keyword: it
 * stamps the current time, then either updates search_time on the existing rows with that encoded
 * keyword or inserts a new row. The find methods swallow any Throwable and return an empty list.
 * Update and delete swallow it silently, and delete then returns 101.
 */
package com.meltaria.common.biz;

import android.content.ContentValues;

import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.common.biz.api.SearchHistoryBiz;
import com.meltaria.common.biz.codec.UrlCodec;
import com.meltaria.common.database.table.Goods_Search_History;

import java.sql.Timestamp;
import java.util.ArrayList;

import org.litepal.LitePal;

/**
 * 搜索历史类实现类
 */
public class SearchHistoryBizImpl implements SearchHistoryBiz {

    /**
     * 保存历史记录 如果存在则更新记录时间
     *
     * @param history 搜索历史
     */
    @Override
    public void save(Goods_Search_History history){
        // Encoding comes first so that the stored keyword and the WHERE literal below both use the
        // encoded form, e.g. "red shoes" becomes "red+shoes". A double quote in the keyword
        // becomes %22, so it cannot end the quoted literal.
        history.setKeyword(UrlCodec.encode((history.getKeyword())));
        Timestamp timestamp = new Timestamp(System.currentTimeMillis());
        // Timestamp.toString gives text in the form yyyy-mm-dd hh:mm:ss.fffffffff. The same string
        // is stored on insert and written by the update.
        history.setSearch_time(timestamp.toString());
        String conditions = "keyword=\"" + history.getKeyword() + "\"";
        ContentValues values = new ContentValues();
        values.put("search_time", timestamp.toString());
        // Only the size of the returned list is used here. On a match, search_time is updated on
        // every row with that keyword, so a repeated search refreshes the time instead of adding a
        // duplicate.
        if(this.findByCondition(conditions, "search_time").size() > 0){
            this.updateByCondition(values, conditions);
        }else{
            history.save();
        }
    }
    /**
     * 按指定排序获取所有搜索历史记录
     *
     * @return 搜索结果列表
     */
    @Override
    public ArrayList<Goods_Search_History> findAll(String order){
        ArrayList<Goods_Search_History> history_list;
        try {
            // 查询出所有记录保存在数组里面
            history_list = (ArrayList<Goods_Search_History>) LitePal
                    .select("*")
                    .order(order)
                    .find(Goods_Search_History.class);
            for(Goods_Search_History history : history_list){
                // This reverses the encoding done in save. A keyword whose decoding throws comes
                // back as an empty string.
                history.setKeyword((UrlCodec.decode(history.getKeyword())));
            }
        } catch (Throwable e) {
            // An empty list is returned instead of null, so callers can iterate without a null
            // check.
            history_list = new ArrayList<>();

        }
        return history_list;
    }

    @Override
    public void saveKeyword(SearchBean searchBean) {
        Goods_Search_History goods_search_history = new Goods_Search_History();
        // The raw keyword is passed on, because save does the encoding.
        goods_search_history.setKeyword(searchBean.getKeyWords());
        this.save(goods_search_history);
    }

    /**
     * @param conditions 查询条件
     * @param order      查询排序
     * @return 符合条件的搜索历史列表
     */
    @Override
    public ArrayList<Goods_Search_History> findByCondition(String conditions, String order){
        ArrayList<Goods_Search_History> history_list;
        try {
            // 按条件查询出所有记录保存在数组里面
            history_list = (ArrayList<Goods_Search_History>) LitePal
                    .where(conditions)
                    .order(order)
                    .find(Goods_Search_History.class);
            for(Goods_Search_History history : history_list){
                history.setKeyword((UrlCodec.decode(history.getKeyword())));
            }
        } catch (Throwable e) {
            history_list = new ArrayList<>();

        }
        return history_list;
    }

    /**
     * find page 查询分页
     *
     * @param order 查询排序
     * @param limit 每页显示多少条
     * @return ArrayList<Goods_Search_History>
     */
    @Override
    public ArrayList<Goods_Search_History> findLimited(int limit, String order) {
        ArrayList<Goods_Search_History> history_list;
        try {
            // 查询出所有记录保存在数组里面
            history_list = (ArrayList<Goods_Search_History>) LitePal
                    .select("*")
                    .limit(limit)
                    .order(order)
                    .find(Goods_Search_History.class);
            for(Goods_Search_History history : history_list){
                history.setKeyword((UrlCodec.decode(history.getKeyword())));
            }
        } catch (Throwable e) {
            history_list = new ArrayList<>();

        }
        return history_list;
    }

    /**
     * 更新数据
     *
     * @param values ContentValues
     */
    @Override
    public void updateByCondition(ContentValues values, String where) {
        try {
            // Failures are swallowed without any log, so a caller cannot tell that an update
            // failed.
            LitePal.updateAll(Goods_Search_History.class, values, where);
        } catch (Throwable e) {
        }
    }

    /**
     * 删除一组记录。
     *
     * @return 如果一切正常，返回删除记录的数量。失败则返回101
     */
    @Override
    public int deleteByCondition(String where) {
        int deleleNumber = 101;
        try {
            // deleleNumber stays 101 only if deleteAll throws.
            deleleNumber = LitePal.deleteAll(Goods_Search_History.class, where);
        } catch (Throwable e) {
        }
        return deleleNumber;
    }

    /**
     * 删除所有搜索历史
     *
     * @return 如果一切正常，返回删除记录的数量。失败则返回101。
     */
    @Override
    public int deleteAll() {
        int deleleNumber = 101;
        try {
            // On success the row count replaces 101; an empty table gives 0.
            deleleNumber = LitePal.deleteAll(Goods_Search_History.class);
        } catch (Throwable e) {
        }
        return deleleNumber;
    }

}
