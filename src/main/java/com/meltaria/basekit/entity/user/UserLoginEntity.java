package com.meltaria.basekit.entity.user;

import java.io.Serializable;

/** Answer of a login: the token, the phone, and newest "1" for a new user. */
public class UserLoginEntity implements Serializable {

    private String authToken;
    private String phone;
    private String newest;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNewest() {
        return newest;
    }

    public void setNewest(String newest) {
        this.newest = newest;
    }
}
