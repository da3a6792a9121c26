/*
 * Groups app-wide constants into static nested holders: a preferences file name and key, integer
 * status codes, web page addresses, JavaScript bridge action names and numeric action codes, mode
 * numbers, and keys and type values for X5 jumps. The holders share no state and have no methods.
 * Callers reach values as CommonConstants.Holder.NAME, and each public web address is chosen from
 * a private pair by a single assignment.
 */
package com.meltaria.basekit.config;

/**
 * 常用常量包
 * <p>
 * - 属性KEY
 * - 状态码
 * - 通用动作 action 编码
 * - 网址
 * - 本地模式控制开关
 */
public class CommonConstants {

  // ******************************* 属性KEY *******************************

  /** 存到 sp 的属性 key */
  public static class PreferenceKeys {
    /**
     * File name of the shared preferences that hold the keys grouped in this class.
     */
    public static final String PREFS_FILE_NAME = "XH_PREFERENCES";

    /** 播放自动播放 */
    public static final String KEY_AUTO_PLAY = "preferences_key_auto_play";

  }

  // ******************************* 通用状态码 *******************************

  public static class StatusCodes {

    /** 取消 */
    public static final int CODE_10000 = 10000;

    /** 接口状态码.登录状态 */
    public static final int CODE_90000 = 90000;

    /** 接口状态码.要绑定手机号 */
    public static final int CODE_90001 = 90001;

    /** 接口状态码.设定头像 */
    public static final int CODE_10001 = 10001;

    /** 认证状态码 */
    public static final int CODE_10002 = 10002;

  }

  // ******************************* 套壳相关
  // *******************************

  public static class WebUrls {
    /** 协议链接 */
    private static final String AGREEMENT2_URL_ALPHA = "http://sxy.alpha.example/#/agreement2";
    private static final String AGREEMENT2_URL_ALT = "http://sxy.gamma.example/#/agreement2";
    /**
     * Each public web address selects the gamma-host variant of its private pair. Changing the
     * assigned constant moves every caller to the alpha host at once.
     */
    public static final String AGREEMENT2_URL = AGREEMENT2_URL_ALT;

    /** 协议链接 */
    private static final String AGREEMENT3_URL_ALPHA = "http://sxy.alpha.example/#/agreement3";
    private static final String AGREEMENT3_URL_ALT = "http://sxy.gamma.example/#/agreement3";

    public static final String AGREEMENT3_URL = AGREEMENT3_URL_ALT;

    /** 常见问题跳转链接 */
    private static final String COMMON_ISSUE_URL_ALPHA = "http://sxy.alpha.example/#/CommonIssue";
    private static final String COMMON_ISSUE_URL_ALT = "http://sxy.gamma.example/#/CommonIssue";

    public static final String COMMON_ISSUE_URL = COMMON_ISSUE_URL_ALT;

    /** 关于我们链接 */
    private static final String ABOUT_US_URL_ALPHA = "http://sxy.alpha.example/#/AboutUs";
    private static final String ABOUT_US_URL_ALT = "http://sxy.gamma.example/#/AboutUs";

    public static final String ABOUT_US_URL = ABOUT_US_URL_ALT;

    /** 客户服务套壳连接 */
    private static final String CUSTOMER_SERVICE_URL_ALT = "https://im.helpdesk.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID";
    private static final String CUSTOMER_SERVICE_URL_BACKUP = "https://im.helpdesk.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID";

    /**
     * Both customer-service variants hold the same address, so whichever one is assigned yields
     * the same URL.
     */
    public static final String CUSTOMER_SERVICE_URL = CUSTOMER_SERVICE_URL_ALT;
  }

  // ******************************* 通用动作 action 编码 *******************************

  /** 通用动作 action 编码 */
  public static class JsBridgeActions {
    /** 返回 */
    public final static String JS_ACTION_BACK = "back";

    /** 跳转至商品详情页 */
    public final static String JS_ACTION_GOODS_DETAIL = "goodsDetail";

    /** 当前页面的分享操作 */
    public final static String JS_ACTION_SHARE = "share";

    /** 状态栏高度 */
    public final static String JS_ACTION_GET_STATUS_BAR_HEIGHT = "getStatusBarHeight";

    /** 跳转至淘宝 */
    public final static String JS_ACTION_GO_TAOBAO = "goTaobao";

    // 原始 APP h5 互调
    public final static String ACTION_CODE_1000 = "1000";
    /**
     * These codes are strings, like the named actions above, so they match as text and not as
     * numbers.
     */
    public final static String ACTION_CODE_1001 = "1001";
    public final static String ACTION_CODE_1002 = "1002";
    public final static String ACTION_CODE_1003 = "1003";

  }

  // ****************************** 本地模式控制开关相关 *******************************

  /** 本地模式控制开关 */
  public static class ModeConstants {
    /**
     * Mode values are plain ints 0 to 3. Nothing here restricts a field to that range.
     */
    public static final int MODE_0 = 0;

    public static final int MODE_1 = 1;

    public static final int MODE_2 = 2;

    public static final int MODE_3 = 3;
  }

  // X5 跳转数据传输常量配置
  public static class X5IntentConstants {

    /** 跳转几种形式的类型KEY */
    public static final String X5_INTENT_TYPE_KEY = "x5_intent_type";

    /**
     * Each intent key is a distinct string, so extras stored under these keys in one Intent or
     * Bundle stay separate.
     */
    public static final String X5_INTENT_BUNDLE_KEY = "x5_intent_bundle";

    public static final String X5_JUMP_TITLE_KEY = "x5_jump_title";

    public static final String X5_JUMP_URL_KEY = "x5_jump_url";

    /**
     * The _RIGHT keys are separate entries from the plain title and URL keys, so both pairs can be
     * set at the same time.
     */
    public static final String X5_JUMP_TITLE_RIGHT_KEY = "x5_jump_title_right";

    public static final String X5_JUMP_URL_RIGHT_KEY = "x5_jump_url_right";

    /** X5 类型0 */
    public static final int X5_TYPE_ZERO = 0;

    /** X5 类型1 */
    public static final int X5_TYPE_ONE = 1;

    /** X5 类型2 */
    public static final int X5_TYPE_TWO = 2;

  }

}
