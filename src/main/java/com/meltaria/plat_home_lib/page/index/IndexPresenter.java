package com.meltaria.plat_home_lib.page.index;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;

import org.json.JSONObject;

/**
 * Loads the bottom tabs and uploads the stat events the screens post.
 */
public class IndexPresenter extends BasePresenter<IndexContract.IndexView> implements IndexContract.IndexPresenter {

    private final IndexContract.IndexModel model = new IndexDataSource();

    @Override
    public void loadTabs(Context context) {
        if (!isViewAttached()) return;
        getView().showTabs(model.loadTabs(context));
    }

    /**
     * The upload is fire-and-forget: its answer and its errors are ignored.
     */
    @Override
    public void reportStat(JSONObject params) {
        if (!isViewAttached() || params == null) return;
        model.reportStat(params)
                .as(getView().bindLifecycle())
                .subscribe(result -> { }, error -> { });
    }
}
