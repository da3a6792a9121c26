/*
 * Stand-in for Alibaba Baichuan's trade SDK (com.alibaba.baichuan), which is not on the registry.
 * Its service can't be reached from here: initialisation fails, as the SDK reports when its
 * servers are unreachable, so the app's own "not initialised" path runs.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static final int ERROR_NETWORK = 1002;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onFailure(ERROR_NETWORK, "网络不可用，百川服务无法连接"));
    }
}
