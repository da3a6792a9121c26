/*
 * Empty interface in the jsbridge package, with no methods to implement.
 */
package com.meltaria.plat_web_lib.jsbridge;

public interface IBridge {


}
