package com.meltaria.basekit.log;

import android.util.Log;

/**
 * App log: debug and log write only when AppConfig.DEBUG_ENABLED is set, errors always.
 */
public class Logger {

    public static void log(String tag, String msg) {
        if (com.meltaria.basekit.config.AppConfig.DEBUG_ENABLED) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (com.meltaria.basekit.config.AppConfig.DEBUG_ENABLED) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
