/*
 * Passes the tapped search-history tag's entry to the fragment's onHistoryClick. It then posts a
 * statistics click event on the default EventBus that carries that entry's keyword.
 */
package com.meltaria.plat_search_lib.page.main;

import android.view.View;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

class HistoryTagClickListener implements TagFlowLayout.OnTagClickListener {

    final SearchPreFragment fragment;

    HistoryTagClickListener(SearchPreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {

        // The tag position indexes fragment.historyList directly, so the tags must stay in the
        // same order as that list.
        fragment.onHistoryClick(fragment.historyList.get(position));

        EventBusBean bean = new EventBusBean(90000);
        bean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Search_history", "历史搜索", "keyword", fragment.historyList.get(position).getKeyword()));
        EventBus.getDefault().post(bean);

        // Returning true marks the tag click as handled.
        return true;
    }
}
