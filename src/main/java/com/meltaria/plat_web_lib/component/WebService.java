/*
 * Gives other modules, through IWebService, a WebFragment that loads the given URL.
 */
package com.meltaria.plat_web_lib.component;

import androidx.fragment.app.Fragment;

import com.meltaria.plat_web_lib.WebFragment;
import com.meltaria.routerkit.component.IWebService;

public class WebService implements IWebService {

    @Override
    public Fragment getWebFragment(String url) {
        return WebFragment.newInstance(url);
    }
}
