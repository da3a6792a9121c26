/*
 * Declares the MVP contract for following anchors and listing followed anchors. Model returns
 * Observables of BaseResult for a follow request and for the anchor list. Presenter starts those
 * two requests. View2 receives the follow result and the anchor data, and is told to show or hide
 * a hint.
 */
package com.meltaria.plat_user_lib.page.personal.contract;

import android.content.Context;

import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.List;

public interface FocusAnchorContract {
    interface Model {
        Observable<BaseResult<JsonElement>> getFollowResult(Context context, String anchorId);

        Observable<BaseResult<List<UserFocusAnchorListBean>>> getFocusAnchors(Context context);
    }

    interface Presenter {
        void followAnchor(Context context, String anchorId);

        void loadFocusAnchors(Context context);
    }

    interface View2 extends MvpView {
        void showFollowResult(BaseResult<JsonElement> result);

        void hideHint();

        void showHint(String msg);

        void showAnchors(List<UserFocusAnchorListBean> data);
    }
}
