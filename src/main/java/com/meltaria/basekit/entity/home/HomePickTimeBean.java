package com.meltaria.basekit.entity.home;

import java.io.Serializable;

/** A filter tab of the pick feed: its label and the type sent to the backend. */
public class HomePickTimeBean implements Serializable {

    public HomePickTimeBean(String timeStr, String type) {
        this.timeStr = timeStr;
        this.type = type;
    }

    private String timeStr;
    private String type;
    private boolean selected;

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
