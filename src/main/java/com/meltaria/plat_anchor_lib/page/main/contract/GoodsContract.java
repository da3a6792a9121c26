/*
 * MVP contract for an anchor's paged goods list in one category. refresh and loadMore drive the
 * same model call with different page numbers, and the results land in refreshGoods or
 * appendGoods.
 */
package com.meltaria.plat_anchor_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BaseView;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.BaseResult;

import io.reactivex.Observable;

import java.util.List;

public interface GoodsContract {
    interface GoodsModel {
        /**
         * page counts from 1 in AnchorGoodsPresenterImpl, which keeps the counter itself.
         */
        Observable<BaseResult<List<AnchorGoodsBean>>> loadGoods(Context context, String anchorId, String category, int page);
    }

    interface GoodsView extends BaseView {
        void showLoading2();

        void finishRefresh();
        void finishLoadMore();

        void showEmptyState();
        void appendGoods(List<AnchorGoodsBean> list);

        void refreshGoods(List<AnchorGoodsBean> list);
        void showLoadingMessage(String msg);
    }

    interface GoodsPresenter {
        void refresh(Context context, String anchorId, String category);
        void loadMore(Context context, String anchorId, String category);
    }
}
