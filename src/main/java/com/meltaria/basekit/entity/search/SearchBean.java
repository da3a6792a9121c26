package com.meltaria.basekit.entity.search;

import java.io.Serializable;

/** A search request: the keywords, a type and the text shown for it (e.g. as the input hint). */
public class SearchBean implements Serializable {

    private String keyWords;
    private int type;
    private String desc;

    public SearchBean() {
    }

    public SearchBean(String keyWords, int type, String desc) {
        this.keyWords = keyWords;
        this.type = type;
        this.desc = desc;
    }

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
