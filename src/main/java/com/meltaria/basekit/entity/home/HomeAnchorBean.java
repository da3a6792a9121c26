/*
 * Subclass of AnchorDetailBean that adds no fields or methods, so it carries identical data.
 */
package com.meltaria.basekit.entity.home;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;

public class HomeAnchorBean extends AnchorDetailBean {

}
