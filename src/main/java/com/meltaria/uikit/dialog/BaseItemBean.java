/*
 * Holds a title, subtitle and checked flag for a list item and carries them through a Parcel, with
 * BaseItemBeanCreator rebuilding instances via the Parcel constructor.
 */
package com.meltaria.uikit.dialog;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseItemBean implements Parcelable {
    public static final Creator<BaseItemBean> CREATOR = new BaseItemBeanCreator();
    private String title;
    private String subtitle;
    private boolean checked;

    public BaseItemBean(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in the order title, subtitle, checked, with checked as byte 1 or 0; the
        // Parcel constructor reads them in the same order, and the two must stay in step.
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeByte((byte)(this.checked ? 1 : 0));
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public BaseItemBean() {
    }

    protected BaseItemBean(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.checked = in.readByte() != 0;
    }
}
