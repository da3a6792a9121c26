/*
 * Defines a single no-argument callback where implementers run their retry logic.
 */
package com.meltaria.kotlinbase.statuslayout

/**
 * 点击重试监听器。
 */

interface OnRetryListener{
    /**
     * Takes no parameters, so implementers must hold any state they need.
     */
    fun onRetry()
}
