/*
 * Receives the outcome of an Alibaba Baichuan trade page for TbAuthActivity. Both callbacks have
 * empty bodies, so neither a success nor a failure changes the activity.
 */
package com.meltaria.plat_user_lib.page.personal;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

class TbAuthTradeCallback implements AlibcTradeCallback {
    final TbAuthActivity activity;

    TbAuthTradeCallback(TbAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int i, String s) {
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {

    }
}
