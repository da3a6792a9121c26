/*
 * Registers a WebService in the router registry under IWebService's simple name on create, and
 * removes it on stop.
 */
package com.meltaria.plat_web_lib.component;

import com.meltaria.routerkit.component.IComApplication;
import com.meltaria.routerkit.component.IWebService;
import com.meltaria.routerkit.component.RouterRegister;

public class WebComponent implements IComApplication {

    @Override
    public void onCreate() {
        RouterRegister.getInstance().addService(IWebService.class.getSimpleName(), new WebService());
    }

    @Override
    public void onStop() {
        RouterRegister.getInstance().removeService(IWebService.class.getSimpleName());
    }
}
