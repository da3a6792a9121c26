/*
 * Holds one hot search entry: the keywords to search for, a label and an image address, set and
 * read without checks.
 */
package com.meltaria.basekit.entity.search;

import java.io.Serializable;

/** A hot search keyword, with its label and optional image. */
public class SearchHotSearchBean implements Serializable {

    private String keyWords;
    private String label;
    /**
     * The image address is optional; nothing here fills it in when it is null.
     */
    private String imgUrl;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
