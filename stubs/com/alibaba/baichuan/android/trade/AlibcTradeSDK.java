/*
 * Stand-in for Alibaba Baichuan's trade SDK (com.alibaba.baichuan), which is not on the registry.
 * Initialising is local to the app and succeeds; the Taobao services behind it (sign-in, trade)
 * can't be reached from here and refuse (see AlibcLogin, AlibcTrade).
 */
package com.alibaba.baichuan.android.trade;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {
    public static final int ERROR_NETWORK = 1002;

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
