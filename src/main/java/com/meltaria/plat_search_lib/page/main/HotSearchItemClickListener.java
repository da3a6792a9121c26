package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.utinity.common.EventJsonBuilder;

import g.a.a.a.a.l_2;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handler for hot-search rows. It reads fragment.searchListener and fragment.hotAdapter on
 * every click, so both must be set before the first click. The same keyword is passed to the
 * search and to the "keyword" click-event parameter.
 */
class HotSearchItemClickListener implements l_2.d_2{
    final SearchPreFragment fragment;

    HotSearchItemClickListener(SearchPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(l_2 baseQuickAdapter,
                                              View view, int i) {
        //点击跳转
        fragment.searchListener.a(new SearchBean(((SearchHotSearchBean) fragment.hotAdapter.i(i)).getKeyWords(), 0, ((SearchHotSearchBean) fragment.hotAdapter.i(i)).getKeyWords()));
        EventBusBean eventBusBean = new EventBusBean(90000);
        eventBusBean.setObjects(EventJsonBuilder.Holder.INSTANCE.buildClickEventWithParam("Search_hot", "热搜词", "keyword", ((SearchHotSearchBean) fragment.hotAdapter.i(i)).getKeyWords()));
        EventBus.getDefault().c(eventBusBean);
    }
}
