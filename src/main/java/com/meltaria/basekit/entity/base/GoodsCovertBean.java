package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/** Result of converting goods to a buying link: the url to open. */
public class GoodsCovertBean implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
