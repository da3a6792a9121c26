/*
 * Serves the page shown before a search: local search history from a SearchHistoryBiz, plus the
 * operation banner and hot-search list from SearchRepository. The history calls return at once on
 * the calling thread. The two remote loads are Observables that run on io and deliver on the main
 * thread. Clearing history goes through the same history object that loads it.
 */
package com.meltaria.plat_search_lib.page.main.data;

import android.content.Context;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.search.SearchBannerPreBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.common.biz.SearchHistoryBizImpl;
import com.meltaria.common.biz.api.SearchHistoryBiz;
import com.meltaria.common.database.table.Goods_Search_History;
import com.meltaria.plat_search_lib.page.main.contract.SearchPreContract;
import com.meltaria.plat_search_lib.api.SearchRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class SearchDataRepository implements SearchPreContract.SearchPreModel {

    /**
     * Created once in the constructor and used by both loadHistory and deleteHistory.
     */
    private SearchHistoryBiz historyDao;

    public SearchDataRepository() {
        this.historyDao = new SearchHistoryBizImpl();
    }

    /**
     * 加载历史记录
     */
    @Override
    public List<Goods_Search_History> loadHistory(Context context, int pageIndex){
        // The ordering string asks for the newest search_time first. The page index goes to
        // findLimited unchanged.
        return historyDao.findLimited(pageIndex, "search_time DESC");
    }

    /**
     * 加载运营位
     */
    @Override
    public Observable<BaseResult<SearchBannerPreBean>> loadBanner(Context context){
        // The banner request sends an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        return SearchRepository.INSTANCE.searchBanner(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 加载热搜
     */
    @Override
    public Observable<BaseResult<List<SearchHotSearchBean>>> loadHotSearch(Context context){
        // Like the banner, hot search takes no parameters and is delivered on the main thread.
        HashMap<String, String> params = new HashMap<>();
        return SearchRepository.INSTANCE.searchHotSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 清空历史
     */
    @Override
    public int deleteHistory(Context context){
        // Gives back whatever int deleteAll returns, with no checks of its own.
        return historyDao.deleteAll();
    }

}
