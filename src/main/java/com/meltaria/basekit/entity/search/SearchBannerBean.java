/*
 * Holds one search-page banner: an image address, the address it leads to, and a keyword.
 */
package com.meltaria.basekit.entity.search;

import java.io.Serializable;

/** A banner of the search page. */
public class SearchBannerBean implements Serializable {

    private String imgUrl;
    /**
     * The jump address and the keyword are separate fields, so a banner may carry either, both or
     * neither.
     */
    private String jumpUrl;
    private String keyword;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
