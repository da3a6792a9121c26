/*
 * Receives the outcome of AliManager.openTrade and only writes it to the log, success at debug
 * level and failure with the SDK's code and message; nothing is reported back to the caller of
 * openTrade.
 */
package com.meltaria.lib_alibc;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.meltaria.basekit.log.Logger;

/**
 * description: 交易回调，仅打印日志，不做其他业务处理
 */
class OpenTradeCallback implements AlibcTradeCallback {
    final AliManager aliManager;

    OpenTradeCallback(AliManager aliManager) {
        this.aliManager = aliManager;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
        Logger.debug("AliManager", "openByAlibc---onTradeSuccess---成功");
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.error("AliManager", "openByAlibc---onFailure---失败-code-" + code + "-msg-" + msg);
    }
}
