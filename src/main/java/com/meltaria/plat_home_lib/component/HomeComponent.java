/*
 * On creation, registers a new HomeService in RouterRegister under IHomeService's simple name;
 * onStop removes the entry under that same key.
 */
package com.meltaria.plat_home_lib.component;

import com.meltaria.routerkit.component.IComApplication;
import com.meltaria.routerkit.component.IHomeService;
import com.meltaria.routerkit.component.RouterRegister;

public class HomeComponent implements IComApplication {
    @Override
    public void onCreate() {
        IHomeService iHomeService = new HomeService();
        RouterRegister.getInstance().addService(IHomeService.class.getSimpleName(),iHomeService);
    }

    @Override
    public void onStop() {
        RouterRegister.getInstance().removeService(IHomeService.class.getSimpleName());
    }
}
