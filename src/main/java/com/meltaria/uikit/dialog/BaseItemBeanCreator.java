/*
 * Rebuilds BaseItemBean objects from a Parcel through their protected constructor and makes typed
 * arrays for BaseItemBean.CREATOR.
 */
package com.meltaria.uikit.dialog;

import android.os.Parcel;
import android.os.Parcelable;

final class BaseItemBeanCreator implements Parcelable.Creator<BaseItemBean> {
    BaseItemBeanCreator() {
    }

    @Override
    public BaseItemBean createFromParcel(Parcel in) {
        return new BaseItemBean(in);
    }

    @Override
    public BaseItemBean[] newArray(int size) {
        return new BaseItemBean[size];
    }
}
