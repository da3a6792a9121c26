package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/** The activity (campaign) an anchor takes part in, as the anchor detail answer carries it. */
public class BaseActivityBean implements Serializable {

    private String title;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
