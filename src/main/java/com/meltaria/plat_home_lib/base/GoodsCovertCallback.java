/*
 * Handles a successful goods conversion response started by covertGoods. A supplied DataCallback
 * gets the data as it is, even when it is null. Without a callback, a non-empty URL in the data
 * opens the trade page through AliManager, and anything else shows a failure toast.
 */
package com.meltaria.plat_home_lib.base;

import android.text.TextUtils;

import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.GoodsCovertBean;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

 class GoodsCovertCallback extends ApiSuccessConsumer<BaseResult<GoodsCovertBean>> {
    final BaseHomeMvpActivity activity;
     final DataCallback callback;
     GoodsCovertCallback(BaseHomeMvpActivity activity, DataCallback listener) {
        this.activity = activity;
        callback = listener;
    }

    @Override
    protected void onSuccess(BaseResult<GoodsCovertBean> entity) {
        if (callback != null) {
            callback.onFetched(entity.getData());
        } else if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().getUrl())) {
            AliManager.getInstance()
                    .openTrade(activity, entity.getData().getUrl());
        } else {
            ToastUtils.show("跳转失败");
        }
    }
}
