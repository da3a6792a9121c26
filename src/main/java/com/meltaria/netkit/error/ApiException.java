/*
 * Unchecked exception that carries a numeric error code and an ApiErrorType, which
 * ApiErrorConsumer uses to choose a callback.
 */
package com.meltaria.netkit.error;

/**
 * api请求异常
 */
public class ApiException extends RuntimeException {
    private int errorCode;
    private ApiErrorType apiError;

    public ApiException(String detailMessage, int errorCode, ApiErrorType apiError) {
        super(detailMessage);
        this.errorCode = errorCode;
        this.apiError = apiError;
    }

    public ApiErrorType getApiError() {
        return apiError;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * This constructor leaves apiError null, so ApiErrorConsumer treats such an exception as an
     * ordinary API error.
     */
    public ApiException(String detailMessage, int errorCode) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

}
