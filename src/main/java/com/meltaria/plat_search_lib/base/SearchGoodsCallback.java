/*
 * Success consumer for the keyword search from searchKeyword that shows a goods dialog for the
 * first item only, when the list is non-empty.
 */
package com.meltaria.plat_search_lib.base;

import com.meltaria.basekit.clipboard.ClipboardUtil;
import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SearchGoodsCallback extends ApiSuccessConsumer<BaseResult<List<BaseGoods>>> {
    final BaseSearchMvpActivity activity;
    final String keyword;

    SearchGoodsCallback(BaseSearchMvpActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected void onSuccess(BaseResult<List<BaseGoods>> result) {
        // The clipboard is cleared on every successful response, even an empty list, before the
        // result is checked.
        ClipboardUtil.setText(activity.getApplicationContext(), "");
        if (result.getData() != null && result.getData().size() > 0) {
            activity.showClipboardGoodsDialog(activity, keyword, result.getData().get(0));
        }
    }
}
