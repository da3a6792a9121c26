/*
 * Integer codes that choose between the grid and linear goods layouts.
 */
package com.meltaria.plat_anchor_lib.constant;

public class GoodsLayoutType {

    public static final int LAYOUT_GRID = 0;    //grid

    public static final int LAYOUT_LINEAR = 1;  //linear

}
