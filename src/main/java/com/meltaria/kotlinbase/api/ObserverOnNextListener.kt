/*
 * Result callback pair: onNext receives the value, onError the failure.
 */
package com.meltaria.kotlinbase.api

/**
 * 请求结果回调
 */
interface ObserverOnNextListener<T> {
    fun onNext(t: T)
    fun onError(e: Throwable)
}
