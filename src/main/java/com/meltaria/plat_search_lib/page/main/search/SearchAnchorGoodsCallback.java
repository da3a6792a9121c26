/*
 * Handles a successful anchor-goods response for SearchPresenter. It moves the presenter's page
 * counter on only when items came back, then hands the list to the view.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SearchAnchorGoodsCallback extends ApiSuccessConsumer<BaseResult<SearchResultAnchorGoodsBean>> {
    final SearchPresenter presenter;

    SearchAnchorGoodsCallback(SearchPresenter presenter) {this.presenter = presenter;}

    @Override
    protected void onSuccess(BaseResult<SearchResultAnchorGoodsBean> t) {
        // This assumes getData() is non-null; only the list inside it is checked.
        List<AnchorGoodsBean> anchorGoodsBeans = t.getData().getList();
        // Example: the presenter is at page 2 and 20 items arrive, so it moves to 3. An empty or
        // null list leaves it at 2, and the next load asks for page 2 again.
        if(anchorGoodsBeans != null && anchorGoodsBeans.isEmpty() == false){
            presenter.pageIndex ++;
        }
        (presenter.getView()).showAnchorGoods(anchorGoodsBeans);
    }


}
