/*
 * Executor that runs submitted tasks one at a time, in the order they were submitted, on a single
 * thread that each instance creates.
 */
package com.meltaria.basekit.utinity;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements Executor {
    private final Executor executor = Executors.newSingleThreadExecutor();
    @Override
    public void execute(@NonNull Runnable command) {
        executor.execute(command);
    }
}
