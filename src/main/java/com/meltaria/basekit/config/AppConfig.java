/*
 * Holds endpoint and environment settings as constants. Each public address is bound to one of
 * several private alternatives, and callers read only the public names, so switching an endpoint
 * means changing one assignment.
 */
package com.meltaria.basekit.config;

public class AppConfig {

  /** 直播接口地址 */
  private static final String NEIGHBOR_URL_ALPHA = "http://neighbor.alpha.example/";
  private static final String NEIGHBOR_URL_BETA = "http://neighbor.beta.example/";
  /**
   * The live address resolves to the beta host. The alpha variant is private, so no other class
   * can read it.
   */
  public static final String NEIGHBOR_URL = NEIGHBOR_URL_BETA;

  /* 库_圈子_统一正式地址 */
  private static final String CMS_API_URL_CN = "https://cmsjapi.gamma.example/";
  /** 库_圈子_统一 正式地址 */
    public static final String CMS_API_URL = CMS_API_URL_CN;
  /**
   * 推送地址
   */
  private static final String APP_PUSH_URL = "http://apppush.alpha.example/";

  /** 日志上报地址 */
  private static final String LOG_URL_ALPHA = "https://logcoll.alpha.example/";
  private static final String LOG_URL_GAMMA = "https://logcoll.gamma.example/";
  /**
   * Log reporting resolves to the alpha collector, not the gamma one.
   */
  public static final String LOG_URL = LOG_URL_ALPHA;

  /** 直播API地址后缀 */
  public static final String LIVE_API_PATH = "api/live/";

  /** 本机内网 */
  public static final String LOCAL_TEST_URL = "http://192.168.102.161:9742/";
  private static final String TEST_ENV_PREFIX = "";

  /* 测试环境数据库 */
  private static final String TEST_DB_NAME = "dtk_for_you";

  /* 正式环境数据库 */
  private static final String PROD_ENV_PREFIX = "";

  /*  重构期-未完成-test3 */
  private static final String TEST3_DB_NAME = "haojiequ_test3";
  /*  重构期-完成-已发布-test2 */
  private static final String TEST2_DB_NAME = "haojiequ_test2";
  /*  开发期 */
  private static final String DEV_DB_NAME = "haojiequ_dev";

  /**
   * The default prefix takes the production prefix constant.
   */
  public static final String DEFAULT_ENV_PREFIX = PROD_ENV_PREFIX;

  /** 调试开关 */
  public static final Boolean DEBUG_ENABLED = false;

}
