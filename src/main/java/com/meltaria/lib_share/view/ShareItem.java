/*
 * Plain holder for one share option: a display name, an icon resource id, an integer type that
 * click handlers report, and an isDefault flag kept as an int.
 */
package com.meltaria.lib_share.view;

/**
 * 分享列表项
 */
public class ShareItem {
    /**
     * 名称
     */
    private String name;
    /**
     * 是否默认项
     */
    private int isDefault;
    /**
     * 1qq 2微信 3微博
     */
    private int type;
    /**
     * 图标
     */
    private int iconRes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the isDefault int as set; it stays 0 until setDefault is called.
     */
    public int getDefault() {
        return isDefault;
    }

    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
