/*
 * Declares a parameterless success-or-error callback with no result values.
 */
package com.meltaria.lib_alibc;

public interface SimpleCallback {

    /**
     * 成功时调用的函数
     */
    public void onSuccess();

    /**
     * 错误时调用
     */
    public void onError();
}
