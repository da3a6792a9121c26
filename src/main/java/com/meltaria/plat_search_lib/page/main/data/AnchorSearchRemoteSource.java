/*
 * Supplies the remote calls for anchor search: one page of anchors that match a keyword, and a
 * follow-status change for anchors. Each method packs its arguments into a string map for
 * SearchRepository. The request runs on the io scheduler and results are delivered on the Android
 * main thread.
 */
package com.meltaria.plat_search_lib.page.main.data;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchResultAnchorBean;
import com.meltaria.plat_search_lib.api.SearchRepository;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorContract;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class AnchorSearchRemoteSource implements SearchAnchorContract.SearchAnchorModel {

    @Override
    public Observable<BaseResult<SearchResultAnchorBean>> requestAnchors(Context context,
                                                                   @NonNull SearchBean bean, int pageIndex) {
        Map<String, String> requestPar = new HashMap<>();
        // With a null bean the keyWords key is left out; a null or empty keyword is sent as an
        // empty string.
        if(bean != null){
            requestPar.put("keyWords", TextUtils.isEmpty(bean.getKeyWords()) ? "" : bean.getKeyWords());
        }
        // Unlike the goods searches, this request has no sort parameter. Only the page number and
        // a fixed size of 20 are added.
        requestPar.put("pageNO", "" + pageIndex);
        requestPar.put("pageSize", "20");
        return SearchRepository.INSTANCE.searchAnchor(requestPar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<JsonElement>> followAnchor(Context context, String anchorId, int status) {
        Map<String, String> requestPar = new HashMap<>();
        // The anchorId is put in unchanged under the plural key "anchorIds", so its format is
        // whatever the caller passes.
        requestPar.put("anchorIds", anchorId);
        // The status int is sent as text, for example 1 becomes "1". Its meaning is set by the
        // caller and the server.
        requestPar.put("status", "" + status);
        return SearchRepository.INSTANCE.followCustomer(requestPar)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


}
