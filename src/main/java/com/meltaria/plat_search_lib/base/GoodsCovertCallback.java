/*
 * Success consumer for the privilege request from covertAndJump. A caller's callback takes
 * precedence and gets the data as is, even null; only without one does it open the returned URL as
 * an AliManager trade page, or toast a failure when the data or URL is missing.
 */
package com.meltaria.plat_search_lib.base;

import android.text.TextUtils;

import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.GoodsCovertBean;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class GoodsCovertCallback extends ApiSuccessConsumer<BaseResult<GoodsCovertBean>> {
    final BaseSearchMvpActivity activity;
    final DataCallback callback;

    GoodsCovertCallback(BaseSearchMvpActivity activity, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(BaseResult<GoodsCovertBean> result) {
        if (callback != null) callback.onFetched(result.getData());
        else if (result.getData() != null && !TextUtils.isEmpty(result.getData().getUrl())) {
            AliManager.getInstance().openTrade(activity, result.getData().getUrl());
        } else {
            ToastUtils.show("跳转失败");
        }
    }
}
