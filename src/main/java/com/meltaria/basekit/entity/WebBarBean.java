/*
 * Holds three int settings, hide_nav_bar, hide_status_bar and status_bar_style, with plain getters
 * and setters. Each stays 0 until set. STATUS_BAR is a separate string constant.
 */
package com.meltaria.basekit.entity;

public class WebBarBean {

  public final static String STATUS_BAR = "status_bar";

  private int hide_nav_bar;

  private int hide_status_bar;

  private int status_bar_style;

  public int getHide_nav_bar() {
    return hide_nav_bar;
  }

  public int getHide_status_bar() {
    return hide_status_bar;
  }

  public int getStatus_bar_style() {
    return status_bar_style;
  }

  public void setHide_nav_bar(int hide_nav_bar) {
    this.hide_nav_bar = hide_nav_bar;
  }

  public void setHide_status_bar(int hide_status_bar) {
    this.hide_status_bar = hide_status_bar;
  }

  public void setStatus_bar_style(int status_bar_style) {
    this.status_bar_style = status_bar_style;
  }
}
