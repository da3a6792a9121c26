/*
 * Callback that reports whether an operation succeeded, as a boxed Boolean.
 */
package com.meltaria.basekit.utinity;

public interface ResultCallback {
    void onResult(Boolean success);
}
