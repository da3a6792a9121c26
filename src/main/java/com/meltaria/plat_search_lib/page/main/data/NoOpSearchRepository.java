package com.meltaria.plat_search_lib.page.main.data;

import com.meltaria.plat_search_lib.page.main.contract.SearchNavigationContract;

/**
 * Implements EmptyMarker without adding any members of its own.
 */
public class NoOpSearchRepository implements SearchNavigationContract.EmptyMarker {

}
