package com.meltaria.routerkit.component;

/** Marker of the service a component registers under this simple name. */
public interface ISearchService {
}
