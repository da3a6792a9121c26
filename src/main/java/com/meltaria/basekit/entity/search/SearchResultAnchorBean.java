/*
 * Carries one page of anchors returned by a search, together with the total count of matches.
 */
package com.meltaria.basekit.entity.search;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import java.io.Serializable;
import java.util.List;

/** One page of anchors found by a search. */
public class SearchResultAnchorBean implements Serializable {

    private List<AnchorDetailBean> list;
    /**
     * The total is a String and must be parsed before any arithmetic; it can differ from the size
     * of list, which holds only this page.
     */
    private String totalNum;

    public List<AnchorDetailBean> getList() {
        return list;
    }

    public void setList(List<AnchorDetailBean> list) {
        this.list = list;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }
}
