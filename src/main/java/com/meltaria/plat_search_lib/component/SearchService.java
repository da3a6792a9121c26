/*
 * Empty ISearchService implementation that the search component registers with the router.
 */
package com.meltaria.plat_search_lib.component;

import com.meltaria.routerkit.component.ISearchService;

public class SearchService implements ISearchService {

}
