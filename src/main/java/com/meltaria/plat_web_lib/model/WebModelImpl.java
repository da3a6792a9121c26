/*
 * Empty WebModel implementation that adds no behavior.
 */
package com.meltaria.plat_web_lib.model;

import com.meltaria.plat_web_lib.contract.WebContract;

public class WebModelImpl implements WebContract.WebModel{
}
