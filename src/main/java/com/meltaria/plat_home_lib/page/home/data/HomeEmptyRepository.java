package com.meltaria.plat_home_lib.page.home.data;

import com.meltaria.plat_home_lib.page.home.contract.EmptyContract;

/**
 * Model of the home container, which makes no requests.
 */
public class HomeEmptyRepository implements EmptyContract.EmptyModelContract {
}
