/*
 * Wraps the search-page banners in one object; the setter stores the given list reference itself,
 * not a copy.
 */
package com.meltaria.basekit.entity.search;

import java.io.Serializable;
import java.util.List;

/** The banners of the search page. */
public class SearchBannerPreBean implements Serializable {

    private List<SearchBannerBean> list;

    public List<SearchBannerBean> getList() {
        return list;
    }

    public void setList(List<SearchBannerBean> list) {
        this.list = list;
    }
}
