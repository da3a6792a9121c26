/*
 * Receives the result of AliManager.init's asynchronous SDK initialization and records it in the
 * manager's initialized flag, logging either the failure code and message or the success; login
 * reads that flag to decide whether to go on.
 */
package com.meltaria.lib_alibc;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.meltaria.basekit.log.Logger;

/**
 * description: 初始化回调
 */
class InitCallback implements AlibcTradeInitCallback {
    final AliManager aliManager;

    InitCallback(AliManager aliManager) {
        this.aliManager = aliManager;
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.error("AliManager", "initAlibc---onFailure---初始化失败-code-" + code + "-msg-" + msg);
        aliManager.initialized = false;
    }

    @Override
    public void onSuccess() {
        Logger.debug("AliManager", "initAlibc---onSuccess---初始化成功");
        aliManager.initialized = true;
    }
}
