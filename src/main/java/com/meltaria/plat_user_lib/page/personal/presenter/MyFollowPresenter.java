/*
 * Presenter for the user's follow list. loadFollows fetches one page filtered by the view's search
 * key and routes the result, tagged with the page number, to the MyFollow callbacks. unfollow
 * sends a request for one user id, and its outcome goes to the FollowAction callbacks, which hide
 * the loading view.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_user_lib.page.personal.contract.MyFollowContract;
import com.meltaria.plat_user_lib.page.personal.model.MyFollowApi;
import org.jetbrains.annotations.NotNull;

public class MyFollowPresenter extends BasePresenter<MyFollowContract.IView>
        implements MyFollowContract.IPresenter {
    private MyFollowApi model = new MyFollowApi();

    @Override
    public void loadFollows(int page) {
        // The search key is read when the request is built, so a later change to it takes effect
        // only on the next loadFollows call.
        model.loadFollowList(getView().getSearchKey(), page)
                .as(getView().bindLifecycle())
                .subscribe(new MyFollowSuccessCallback(this, page), new MyFollowErrorCallback(this, page));
    }

    @Override
    public void unfollow(@NotNull String userId) {
        // The loading state is shown before the request, and the view must be attached for both
        // calls.
        getView().showLoading("");
        model.unfollowAnchors(userId)
                .as(getView().bindLifecycle())
                .subscribe(new FollowActionSuccessCallback(this), new FollowActionErrorCallback(this));
    }
}
