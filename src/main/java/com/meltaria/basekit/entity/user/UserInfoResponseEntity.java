package com.meltaria.basekit.entity.user;

import java.io.Serializable;

/** Answer of the user-info request: the user's profile. */
public class UserInfoResponseEntity implements Serializable {

    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }
}
