/*
 * Describes one sort tab of a search result: the name shown, the order type it stands for, and
 * whether it is the chosen tab.
 */
package com.meltaria.basekit.entity.search;

import java.io.Serializable;

/** A sort tab of the search result. */
public class SearchResultOrderBean implements Serializable {

    /**
     * There is no no-argument constructor, so every tab is built with its name, type and selected
     * state given.
     */
    public SearchResultOrderBean(String orderName, String orderType, boolean selected) {
        this.orderName = orderName;
        this.orderType = orderType;
        this.selected = selected;
    }

    private String orderName;
    private String orderType;
    /**
     * Nothing here makes the flag exclusive; keeping only one tab selected is left to whoever sets
     * it.
     */
    private boolean selected;

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
