/*
 * Unchecked client-side exception. Its two-string constructor yields the message "code : message"
 * through the base class.
 */
package com.meltaria.basekit.exception;

/**
 * 客户端异常
 */
public class ClientException extends BaseException {
	private static final long serialVersionUID = 2013760461917493668L;

	public ClientException() {
	}

	public ClientException(String msg) {
		super(msg);
	}

	public ClientException(String code, String codeMsg) {
		super(code, codeMsg);
	}
}
