/*
 * Binds hot search keywords into list rows, each with the keyword text and an optional label
 * badge.
 */
package com.meltaria.plat_search_lib.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.plat_search_lib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * title: SearchHotAdapter
 * description: 搜索热词
 */
public class SearchHotAdapter extends BaseQuickAdapter<SearchHotSearchBean, BaseViewHolder> {

    public SearchHotAdapter(@Nullable ArrayList<SearchHotSearchBean> data) {
        super(R.layout.search_layout_pre_item_rec_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotSearchBean item) {

        AppCompatTextView nameView = helper.itemView.findViewById(R.id.tv_search_value);
        // The keyword is written for every row, replacing whatever a recycled row held.
        nameView.setText(item.getKeyWords());

        View labelLayout = helper.itemView.findViewById(R.id.layout_search_lab);
        AppCompatTextView labelText = helper.itemView.findViewById(R.id.tv_search_lab);
        String label = item.getLabel();
        // The label container is set to GONE when the label is null or empty. A recycled row
        // therefore never keeps an earlier item's label and takes up no space for it.
        if (!TextUtils.isEmpty(label)) {
            labelLayout.setVisibility(View.VISIBLE);
            labelText.setText(label);
        } else {
            labelLayout.setVisibility(View.GONE);
        }
    }
}
