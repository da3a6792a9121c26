/*
 * A single-method callback that receives one value of type T.
 */
package com.meltaria.basekit.callback

interface ValueCallback2<T> {
    fun accept(value: T)
}
