/*
 * Unchecked base exception. The two-part constructors build the message as name, then " : ", then
 * message.
 */
package com.meltaria.basekit.exception;

/**
 * 自定义异常基类
 */
public class BaseException extends RuntimeException {
	private static final long serialVersionUID = -537542772102965055L;
	
	public BaseException(){}
	
	public BaseException(String msg){
		super(msg);
	}

	public BaseException(String expName, String msg) {
		super(expName + " : " + msg);
	}

	public BaseException(String expName, String msg, Exception e) {
		// Only the cause's toString text joins the message. The cause is not passed to super, so
		// getCause returns null.
		super(expName + " : " + msg + " " + e.toString());
	}
}
