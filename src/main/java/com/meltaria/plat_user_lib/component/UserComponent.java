/*
 * Plugs the user module into the router: onCreate registers a new UserService under the simple
 * name of IUserService, and onStop removes the entry under the same key. Lookups through that key
 * succeed only between those two calls.
 */
package com.meltaria.plat_user_lib.component;

import com.meltaria.routerkit.component.IComApplication;
import com.meltaria.routerkit.component.IUserService;
import com.meltaria.routerkit.component.RouterRegister;

public class UserComponent implements IComApplication {
    @Override
    public void onCreate() {
        // 初始化路由
        RouterRegister.getInstance().addService(IUserService.class.getSimpleName(),  new UserService());
    }

    @Override
    public void onStop() {
        RouterRegister.getInstance().removeService(IUserService.class.getSimpleName());
    }
}
