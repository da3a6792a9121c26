package com.meltaria.plat_search_lib.page.main.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.J;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.plat_search_lib.api.SearchRepository;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorGoodsContract;

import h.a.l_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the anchor-goods query that SearchPresenter uses for both a fresh search and load-more.
 */
public class AnchorGoodsSearchRemoteSource implements SearchAnchorGoodsContract.SearchAnchorGoodsModel {

    @Override
    public l_2<BaseResult<SearchResultAnchorGoodsBean>> requestAnchorGoods(Context context,
                                                                           @J SearchBean bean , int pageIndex, String sort) {
        Map<String, String> requestPar = new HashMap<>();
        // A null bean omits keyWords; null or empty keywords send "".
        if(bean != null){
            requestPar.put("keyWords", TextUtils.isEmpty(bean.getKeyWords()) ? "" : bean.getKeyWords());
        }
        // SearchPresenter sends 1 for a fresh search and its advanced counter for load-more. Page
        // size stays 20.
        requestPar.put("pageNO", "" + pageIndex);
        requestPar.put("pageSize", "20");
        // A null sort is sent as the text "null".
        requestPar.put("sort", "" + sort);//排序
        return SearchRepository.INSTANCE.searchAnchorGoods(requestPar)
                .c(h.a.m.b_2.b())
                .a(h.a.a.b.b_2.a());
    }

}
