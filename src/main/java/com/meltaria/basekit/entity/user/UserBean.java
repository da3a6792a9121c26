/*
 * Holds the profile of the signed-in user: id, nickname, avatar, phone, sex, signature and token,
 * as UserSession stores it in JSON form.
 */
package com.meltaria.basekit.entity.user;

import java.io.Serializable;

/** The signed-in user as stored by UserSession; sex 0 = female, 1 = male, 2 = unknown. */
public class UserBean implements Serializable {

    private String user_id;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * Starts at 2, the unknown value, so a bean made with new UserBean() and never given a sex
     * reads as unknown rather than female.
     */
    private int sex = 2;
    private String signature;
    /**
     * UserSession treats the user as logged in only when this token is non-empty.
     */
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
