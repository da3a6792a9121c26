/*
 * Component lifecycle hook that registers an AnchorServiceImpl in the router under the simple name
 * of IAnchorService on create, and removes it by that same key on stop.
 */
package com.meltaria.plat_anchor_lib.router;

import com.meltaria.routerkit.component.IAnchorService;
import com.meltaria.routerkit.component.IComApplication;
import com.meltaria.routerkit.component.RouterRegister;

public class AnchorComApplication implements IComApplication {
    @Override
    public void onCreate() {
        RouterRegister.getInstance().addService(IAnchorService.class.getSimpleName(), new AnchorServiceImpl());
    }

    @Override
    public void onStop() {
        RouterRegister.getInstance().removeService(IAnchorService.class.getSimpleName());
    }
}
