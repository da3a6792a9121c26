/*
 * Handles a successful keyword search started by searchGoods: it clears the clipboard, then shows
 * the goods dialog for the first result only.
 */
package com.meltaria.plat_home_lib.base;

import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.clipboard.ClipboardUtil;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

 class GoodsSearchCallback extends ApiSuccessConsumer<BaseResult<List<BaseGoods>>> {
    final BaseHomeMvpActivity activity;
    final String keyword;
     GoodsSearchCallback(BaseHomeMvpActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected void onSuccess(BaseResult<List<BaseGoods>> entity) {
        // The clipboard is cleared even when the list is empty, so the same text does not start
        // another search on a later resume.
        ClipboardUtil.setText(activity.getApplicationContext(), "");
        if (entity.getData() != null && entity.getData().size() > 0) {
            activity.showClipboardGoodsDialog(activity, keyword, entity.getData().get(0));
        }
    }
}
