package com.meltaria.basekit.entity.base;

import java.io.Serializable;

/** Upload token and target file name for an avatar upload. */
public class UserQiNiuTokenEntity implements Serializable {

    private String token;
    private String file_name;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
