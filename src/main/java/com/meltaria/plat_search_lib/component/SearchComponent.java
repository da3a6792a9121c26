/*
 * Registers a new SearchService under the simple name of ISearchService when the component is
 * created. It removes that same key when the component stops, so both calls must build the key
 * identically.
 */
package com.meltaria.plat_search_lib.component;

import com.meltaria.routerkit.component.IComApplication;
import com.meltaria.routerkit.component.ISearchService;
import com.meltaria.routerkit.component.RouterRegister;

public class SearchComponent implements IComApplication {

    @Override
    public void onCreate() {
        RouterRegister.getInstance().addService(ISearchService.class.getSimpleName(), new SearchService());
    }

    @Override
    public void onStop() {
        RouterRegister.getInstance().removeService(ISearchService.class.getSimpleName());
    }
}
