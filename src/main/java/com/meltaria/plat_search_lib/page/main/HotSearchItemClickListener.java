package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.utinity.common.StatEvents;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Click handler for hot-search rows. It reads fragment.activity and fragment.hotAdapter on
 * every click, so both must be set before the first click. The same keyword is passed to the
 * search and to the "keyword" click-event parameter.
 */
class HotSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SearchPreFragment fragment;

    HotSearchItemClickListener(SearchPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        //点击跳转
        fragment.activity.search(new SearchBean(fragment.hotAdapter.getItem(i).getKeyWords(), 0, fragment.hotAdapter.getItem(i).getKeyWords()));
        EventBusBean eventBusBean = new EventBusBean(90000);
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Search_hot", "热搜词", "keyword", ((SearchHotSearchBean) fragment.hotAdapter.getItem(i)).getKeyWords()));
        EventBus.getDefault().post(eventBusBean);
    }
}
