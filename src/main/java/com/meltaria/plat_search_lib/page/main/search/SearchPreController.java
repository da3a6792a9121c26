/*
 * Loads the content of the search start page. Banners and hot searches arrive through model
 * Observables bound to the view's lifecycle, while search history is read and deleted through
 * plain model return values. Each method first returns when no view is attached.
 */
package com.meltaria.plat_search_lib.page.main.search;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.common.database.table.Goods_Search_History;
import com.meltaria.plat_search_lib.page.main.contract.SearchPreContract;
import com.meltaria.plat_search_lib.page.main.data.SearchDataRepository;

import java.util.List;

public class SearchPreController extends BasePresenter<SearchPreContract.SearchPreView> implements SearchPreContract.SearchPrePresenter{
    private SearchPreContract.SearchPreModel model = new SearchDataRepository();

    @Override
    public void loadBanner(Context context) {
        if(!isViewAttached()) return;
        model.loadBanner(context).as(getView().bindLifecycle()).subscribe(new BannerSuccessCallback(this), new BannerErrorCallback(this));
    }

    @Override
    @Deprecated
    public void loadHotSearch(Context context) {
        if(!isViewAttached()) return;
        model.loadHotSearch(context).as(getView().bindLifecycle()).subscribe(new HotSearchSuccessCallback(this), new HotSearchErrorCallback(this));
    }



    @Override
    public void deleteHistory(Context context) {
        if(!isViewAttached()) return;
        int result=model.deleteHistory(context);
        // 101 means the delete failed
        if(result!=101){
            // On success the view reloads its history list before a toast saying the delete
            // succeeded; on failure only a failure toast appears and the list is left as it was.
            getView().refreshHistory();
            getView().showToast("删除成功");
        }else{
            getView().showToast("删除失败");
        }
    }

    @Override
    public void loadHistory(Context context) {
        if(!isViewAttached()) return;
        // Passes 10 as the count and shows whatever list comes back, with no null or empty check
        // here.
        List<Goods_Search_History> historyList=model.loadHistory(context, 10);
        getView().showHistory(historyList);
    }



}
