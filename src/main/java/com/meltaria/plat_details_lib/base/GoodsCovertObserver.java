/*
 * Handles a successful privilege lookup started by covertGoodsUrl. With a callback, the result
 * data goes to it even when it is null. Without one, a non-empty url opens through AliManager's
 * trade page, and missing data or an empty url shows a toast instead.
 */
package com.meltaria.plat_details_lib.base;

import android.text.TextUtils;

import com.meltaria.basekit.callback.DataCallback;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.GoodsCovertBean;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class GoodsCovertObserver extends ApiSuccessConsumer<BaseResult<GoodsCovertBean>> {
    final BaseDetailsMvpActivity activity;
    final DataCallback callback;

    GoodsCovertObserver(BaseDetailsMvpActivity activity, DataCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(BaseResult<GoodsCovertBean> bean) {
        //有回调时优先交给回调处理
        if (callback != null) {
            callback.onFetched(bean.getData());
        } else {
            if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getUrl())) {
                AliManager.getInstance().openTrade(activity, bean.getData().getUrl());
            } else {
                ToastUtils.show("跳转失败");
            }
        }
    }
}
