/*
 * Builds the request for one page of anchor-goods search results and returns it as an Observable.
 * Keyword, page number, the fixed page size of 20 and the sort value go into a string map for
 * SearchRepository. The network work runs on the io scheduler and results arrive on the Android
 * main thread.
 */
package com.meltaria.plat_search_lib.page.main.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorGoodsBean;
import com.meltaria.plat_search_lib.api.SearchRepository;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorGoodsContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AnchorGoodsSearchRemoteSource implements SearchAnchorGoodsContract.SearchAnchorGoodsModel {

    @Override
    public Observable<BaseResult<SearchResultAnchorGoodsBean>> requestAnchorGoods(Context context,
                                                                           @NonNull SearchBean bean , int pageIndex, String sort) {
        Map<String, String> requestPar = new HashMap<>();
        // A null bean adds no keyWords entry at all, while a bean with a null or empty keyword
        // sends an empty string.
        if(bean != null){
            requestPar.put("keyWords", TextUtils.isEmpty(bean.getKeyWords()) ? "" : bean.getKeyWords());
        }
        // The caller's page index is sent as text, for example 3 becomes "3". The page size is
        // fixed here and not taken from the caller.
        requestPar.put("pageNO", "" + pageIndex);
        requestPar.put("pageSize", "20");
        // String concatenation sends a null sort as the text "null".
        requestPar.put("sort", "" + sort);//排序
        // Subscribing does the request on an io thread, and subscribers get the result on the main
        // thread, so they can update views directly.
        return SearchRepository.INSTANCE.searchAnchorGoods(requestPar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
