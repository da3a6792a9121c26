package com.meltaria.common.database.table;

import org.litepal.crud.LitePalSupport;

/**
 * A search-history row: the keyword (stored URL-encoded by SearchHistoryBizImpl) and the time of
 * its last search (Timestamp text, so its string order is its time order).
 */
public class Goods_Search_History extends LitePalSupport {

    private String keyword;
    private String search_time;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSearch_time() {
        return search_time;
    }

    public void setSearch_time(String search_time) {
        this.search_time = search_time;
    }
}
