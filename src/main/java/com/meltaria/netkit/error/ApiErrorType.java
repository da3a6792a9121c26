package com.meltaria.netkit.error;

/**
 * api请求异常错误类型
 */
public enum ApiErrorType {
    // token过期
    TOKEN_EXPIRED,
    // 服务器异常
    API_ERROR,
    // 其他异常
    OTHER_ERROR
}
