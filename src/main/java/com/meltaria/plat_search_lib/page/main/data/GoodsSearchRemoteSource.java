/*
 * Builds the request for one page of goods search results and returns it as an Observable of a
 * goods list. Keyword, page number, a fixed page size of 20 and the sort value go into a string
 * map for SearchRepository. The request runs on the io scheduler and results are delivered on the
 * Android main thread.
 */
package com.meltaria.plat_search_lib.page.main.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.plat_search_lib.api.SearchRepository;
import com.meltaria.plat_search_lib.page.main.contract.SearchResultContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSearchRemoteSource implements SearchResultContract.SearchResultModel {

    @Override
    public Observable<BaseResult<List<SearchResultGoodsBean>>> requestGoods(Context context,
                                                                     @NonNull SearchBean bean , int pageIndex, String sort) {
        Map<String, String> requestPar = new HashMap<>();
        // A null bean skips the keyWords key, while an empty or null keyword is sent as "".
        if(bean != null){
            requestPar.put("keyWords", TextUtils.isEmpty(bean.getKeyWords()) ? "" : bean.getKeyWords());
        }
        requestPar.put("pageNO", "" + pageIndex);
        requestPar.put("pageSize", "20");
        // A null sort becomes the text "null" through concatenation.
        requestPar.put("sort", "" + sort);//排序
        // The scheduler switch means a subscriber never blocks the main thread and can touch views
        // in its callbacks.
        return SearchRepository.INSTANCE.searchGoods(requestPar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
