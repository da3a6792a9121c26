/*
 * Describes one anchor tile on the prefer-init page, with a selected flag for the user's choice
 * and a placeholder flag for filler entries that pad the grid.
 */
package com.meltaria.basekit.entity.user;

import java.io.Serializable;

/** An anchor offered on the prefer-init page; a placeholder entry fills the grid. */
public class UserFocusAnchorListBean implements Serializable {

    public UserFocusAnchorListBean() {
    }

    /**
     * Leaves every other field null and selected false, so a placeholder entry has no id, name or
     * avatar to show.
     */
    public UserFocusAnchorListBean(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }

    private String anchorId;
    private String anchorName;
    private String anchorAvatar;
    private String desc;
    private boolean selected;
    /**
     * Both booleans default to false, so a bean from the no-argument constructor is a
     * non-placeholder, unselected entry until its setters run.
     */
    private boolean placeHolder;

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public void setAnchorAvatar(String anchorAvatar) {
        this.anchorAvatar = anchorAvatar;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }
}
