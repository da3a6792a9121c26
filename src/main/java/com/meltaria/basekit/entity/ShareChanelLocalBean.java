/*
 * Holds a text label and an int piC value, set and read through plain accessors.
 */
package com.meltaria.basekit.entity;

public class ShareChanelLocalBean {

  private String label;
  private int piC;

  public String getLabel() {
    return label;
  }

  public int getPiC() {
    return piC;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setPiC(int piC) {
    this.piC = piC;
  }
}
