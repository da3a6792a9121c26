/*
 * MVP contract for the anchor detail page. The presenter asks the model for detail and follow
 * requests, which return Observables of BaseResult, and pushes each outcome to the view through
 * showDetail and setFollowed.
 */
package com.meltaria.plat_anchor_lib.page.main.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BaseView;
import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.BaseResult;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

public interface AnchorDetailContract {
    interface DetailModel {
        Observable<BaseResult<AnchorDetailBean>> loadDetail(Context context, String anchorId);
        Observable<BaseResult<JsonElement>> follow(Context context, String anchorId, int follow);
    }

    interface DetailView extends BaseView {
        void showDetail(AnchorDetailBean watcher);
        /**
         * The shown callbacks pass true after a successful follow request and false after any
         * failure.
         */
        void setFollowed(int follow, boolean toast);
    }

    interface DetailPresenter {
        void handleIntent(Context context, android.content.Intent intent);
        void loadDetail(Context context, String anchorId);
        void follow(Context context, String anchorId, int follow);
    }
}
