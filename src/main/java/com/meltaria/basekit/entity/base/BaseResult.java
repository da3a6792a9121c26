package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/**
 * The envelope of every backend answer: code 200 or 0 is success, 401022 an expired token; time is
 * the server time in seconds (0 when absent).
 */
public class BaseResult<T> implements Serializable {

    private int code;
    private String msg;
    private String info;
    private T data;
    private long time;

    public BaseResult() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
