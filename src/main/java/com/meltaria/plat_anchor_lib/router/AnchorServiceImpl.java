/*
 * Empty IAnchorService implementation that the anchor component registers with the router.
 */
package com.meltaria.plat_anchor_lib.router;

import com.meltaria.routerkit.component.IAnchorService;

public class AnchorServiceImpl implements IAnchorService {
}
