/*
 * Implements IHomeService with no members of its own; HomeComponent registers it.
 */
package com.meltaria.plat_home_lib.component;

import com.meltaria.routerkit.component.IHomeService;

public class HomeService implements IHomeService {
}
