/*
 * Describes one category tab of a search result: the name shown, the type value it stands for, and
 * whether it is the chosen tab.
 */
package com.meltaria.basekit.entity.search;

import java.io.Serializable;

/** A category tab of the search result. */
public class SearchResultCategoryBean implements Serializable {

    /**
     * There is no no-argument constructor, so every tab is built with its name, type and selected
     * state given.
     */
    public SearchResultCategoryBean(String categoryName, String categoryType, boolean selected) {
        this.categoryName = categoryName;
        this.categoryType = categoryType;
        this.selected = selected;
    }

    private String categoryName;
    private String categoryType;
    /**
     * Nothing here makes the flag exclusive; keeping only one tab selected is left to whoever sets
     * it.
     */
    private boolean selected;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
