package com.meltaria.routerkit.component;

import androidx.fragment.app.Fragment;

/** Web component service: an H5 page as a fragment. */
public interface IWebService {

    Fragment getWebFragment(String url);
}
