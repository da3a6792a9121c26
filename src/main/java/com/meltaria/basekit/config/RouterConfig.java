/*
 * Collects routing strings for component modules: fully qualified component class names, an app
 * scheme and link host, per-module hosts, a port and page paths. Nothing here joins them. Every
 * path starts with a slash and no host does, so a host and a path combine with no extra separator.
 * Component names are plain strings, so a renamed or moved class is not caught at compile time.
 */
package com.meltaria.basekit.config;

public class RouterConfig {
  /** kit 组件 Path */
  public static final String PATH_ANCHOR_HOME = "/anchor_home";

  /** kit 组件-Name */
  public static final String HOME_COMPONENT = "com.meltaria.plat_home_lib.component.HomeComponent";

  public static final String USER_COMPONENT = "com.meltaria.plat_user_lib.component.UserComponent";

  public static final String SEARCH_COMPONENT = "com.meltaria.plat_search_lib.component.SearchComponent";

  public static final String DETAILS_COMPONENT = "com.meltaria.plat_details_lib.component.GoodsDetailComponent";

  public static final String WEB_COMPONENT = "com.meltaria.plat_web_lib.component.WebComponent";

  /**
   * Unlike the other component names, this one points into a router package rather than a
   * component package.
   */
  public static final String ANCHOR_COMPONENT = "com.meltaria.plat_anchor_lib.router.AnchorComApplication";

  /** Router 组件-Path */
  public static final String APP_SCHEME = "combuydanceljyx";

  public static final String APP_LINK_HOST = "applink";

  /** 组件 Host */
  public static final String HOST_HOME = "platform_app_home";

  public static final String HOST_DETAILS = "platform_details";

  public static final String HOST_SEARCH = "platform_search";

  public static final String HOST_USER = "platform_user";

  public static final String HOST_ANCHOR = "platform_anchor";

  public static final String HOST_WEB = "platform_web";

  /**
   * The port is kept as a string, like the other parts, rather than as an int.
   */
  public static final String PORT = "8888";

  public static final String PATH_H5 = "/h5";

  public static final String PATH_INDEX = "/index";

  public static final String PATH_GOODS_DETAILS = "/goods_details_home";

  public static final String PATH_GOODS_PREVIEW_PIC = "/goods_details_preview_pic";

  public static final String PATH_GOODS_SEARCH = "/goods_search_home";

  public static final String PATH_USER_VERIFY = "/user_um_verify";

  public static final String PATH_USER_LOGIN = "/userLogin";

  public static final String PATH_USER_SETTING = "/user_setting";

  public static final String PATH_USER_COLLECT = "/user_mycollect";

  public static final String PATH_USER_FOLLOW = "/user_myfollow";

  public static final String PATH_USER_INFO = "/user_userinfo";

}
