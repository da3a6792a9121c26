/*
 * Appends a further page of anchors to the view after a load-more request.
 */
package com.meltaria.plat_search_lib.page.main.search;

import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

import java.util.List;

class SearchAnchorLoadMoreCallback extends ApiSuccessConsumer<BaseResult<SearchResultAnchorBean>> {
        final SearchAnchorController presenter;

        SearchAnchorLoadMoreCallback(SearchAnchorController presenter) {
            this.presenter = presenter;
        }

        @Override
        protected void onSuccess(BaseResult<SearchResultAnchorBean> res) {
            List<AnchorDetailBean> list = res.getData().getList();
            // page advances only for a non-empty list. With page at 2 and 20 anchors returned, it
            // becomes 3. An empty or null list leaves it at 2, so the next load-more asks for the
            // same page again.
            if (list != null && !list.isEmpty()) {
                ++presenter.page;
            }
            presenter.getView().appendAnchors(list);
        }
    }
