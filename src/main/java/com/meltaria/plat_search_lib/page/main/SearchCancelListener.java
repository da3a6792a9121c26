/*
 * Handles the cancel button in two ways. On the result page it only steps back to the pre-search
 * page. Anywhere else it closes SearchActivity and posts a "Search_cancel" statistics event with
 * the trimmed keyword.
 */
package com.meltaria.plat_search_lib.page.main;

import android.text.TextUtils;
import android.view.View;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.utinity.common.StatEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消搜索响应
 */
class SearchCancelListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchCancelListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The isEmpty check keeps a null tag away from equals.
        if (!TextUtils.isEmpty(activity.currentFragmentTag) && activity.currentFragmentTag.equals("fg_result")) {

            activity.showFragment("fg_pre");

        } else {

            activity.finish();
            // Trimming means a keyword of only spaces is logged as an empty string.
            String keyWord = "" + activity.edt_search_keyword_input.getText().toString();
            keyWord = keyWord.trim();
            EventBusBean bean = new EventBusBean(90000);
            bean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Search_cancel", "取消搜索", "keyword", keyWord));
            EventBus.getDefault().post(bean);
        }

    }

}
