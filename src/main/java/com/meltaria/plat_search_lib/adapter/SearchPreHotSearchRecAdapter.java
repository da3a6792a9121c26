/*
 * Binds hot search keywords into a single-layout list, showing each keyword and, when one is
 * present, a label beside it.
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

public class SearchPreHotSearchRecAdapter extends BaseQuickAdapter<SearchHotSearchBean, BaseViewHolder> {

    public SearchPreHotSearchRecAdapter(@Nullable ArrayList<SearchHotSearchBean> data) {
        super(R.layout.search_layout_pre_item_rec_hot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHotSearchBean item) {
        // Views are found with findViewById on every bind rather than through the holder's view
        // cache.
        AppCompatTextView valueTv = helper.itemView.findViewById(R.id.tv_search_value);
        valueTv.setText(item.getKeyWords());
        View labLayout = helper.itemView.findViewById(R.id.layout_search_lab);
        AppCompatTextView labTv = helper.itemView.findViewById(R.id.tv_search_lab);
        String lab = item.getLabel();
        // For an empty or null label the layout is set to GONE, so it takes no space and a
        // recycled row does not keep an earlier keyword's label.
        if (!TextUtils.isEmpty(lab)) {
            labLayout.setVisibility(View.VISIBLE);
            labTv.setText(lab);
        } else {
            labLayout.setVisibility(View.GONE);
        }
    }
}
