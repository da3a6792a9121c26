/*
 * Unchecked service-side exception. Each constructor forwards to its base counterpart, so messages
 * read "name : message", followed by the cause's text when a cause is given.
 */
package com.meltaria.basekit.exception;

/**
 * 服务端异常
 */
public class ServiceException extends BaseException {
	private static final long serialVersionUID = -4875896103944285909L;

	public ServiceException() {
	}

	public ServiceException(String msg) {
		super(msg);
	}

	public ServiceException(String codeName, String codeMsg) {
		super(codeName, codeMsg);
	}

	public ServiceException(String codeName, String codeMsg, Exception e) {
		super(codeName, codeMsg, e);
	}
}
