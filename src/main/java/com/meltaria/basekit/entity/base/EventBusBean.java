/*
 * Mutable message sent through EventBus. The code picks the meaning, and only the fields that
 * event needs are filled; the rest keep Java defaults such as null and false.
 */
package com.meltaria.basekit.entity.base;

import android.net.Uri;
import java.io.Serializable;

/** An EventBus message: code 90000 carries a stats event (objects, a JSONObject), 10000 login/logout, 10001, 10002 and 90001 other app events; image-crop events carry path, uri and cut. */
public class EventBusBean implements Serializable {

    /**
     * Leaves code at 0, which none of the listed event codes use, so receivers that match on code
     * ignore the message until setCode is called.
     */
    public EventBusBean() {
    }

    public EventBusBean(int code) {
        this.code = code;
    }

    private int code;
    /**
     * An untyped payload that receivers cast to what the code implies, for example a JSONObject
     * for code 90000.
     */
    private Object objects;
    private boolean boolValue;
    private String stringValue;
    private String path;
    private Uri uri;
    private boolean cut;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getObjects() {
        return objects;
    }

    public void setObjects(Object objects) {
        this.objects = objects;
    }

    public boolean isBoolValue() {
        return boolValue;
    }

    public void setBoolValue(boolean boolValue) {
        this.boolValue = boolValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public void setStringValue(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }
}
