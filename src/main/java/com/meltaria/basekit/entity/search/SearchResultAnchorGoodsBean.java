/*
 * Carries one page of anchor goods returned by a search, together with the total count of matches.
 */
package com.meltaria.basekit.entity.search;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import java.io.Serializable;
import java.util.List;

/** One page of anchor goods found by a search. */
public class SearchResultAnchorGoodsBean implements Serializable {

    private List<AnchorGoodsBean> list;
    /**
     * The total is a String and must be parsed before any arithmetic; it can differ from the size
     * of list, which holds only this page.
     */
    private String totalNum;

    public List<AnchorGoodsBean> getList() {
        return list;
    }

    public void setList(List<AnchorGoodsBean> list) {
        this.list = list;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
