/*
 * Handles a successful goods search from searchGoods: it empties the clipboard, then shows the
 * goods dialog for the first item when the returned list is not empty.
 */
package com.meltaria.plat_details_lib.base;

import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.clipboard.ClipboardUtil;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class GoodsSearchObserver extends ApiSuccessConsumer<BaseResult<List<BaseGoods>>> {
    final BaseDetailsMvpActivity activity;
    final String keyword;

    GoodsSearchObserver(BaseDetailsMvpActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected void onSuccess(BaseResult<List<BaseGoods>> dataBaseResult) {
        // This runs before the data check, so even an empty result clears the clipboard and the
        // next resume finds nothing to search.
        ClipboardUtil.setText(activity.getApplicationContext(), "");
        //请求接口返回成功，且请求接口参数为用户粘贴口令
        if (dataBaseResult.getData() != null && dataBaseResult.getData().size() > 0) {
            activity.showClipboardGoodsDialog(activity, keyword, dataBaseResult.getData().get(0));
        }
    }
}
