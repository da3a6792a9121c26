/*
 * Integer interface result codes: success, two negative error codes, and a login-expired code.
 */
package com.meltaria.basekit.config;

/**
 * 接口状态码
 */
public class ResultCode {
	
	public final static int SUCCESS = 200;
  public final static int ERROR_GENERIC = -100;
  public final static int ERROR_NETWORK = -101;
  public final static int LOGIN_EXPIRED = 401022;
}
