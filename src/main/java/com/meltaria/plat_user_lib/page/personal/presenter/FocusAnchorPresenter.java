/*
 * Presenter for the followed-anchor page. followAnchor shows a hint and sends a follow request,
 * whose result goes to FollowSuccessCallback or FollowErrorCallback. loadFocusAnchors shows
 * loading and routes the list to the FocusAnchorList callbacks. Each subscription is bound to the
 * view's lifecycle, so it ends with the view.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_user_lib.page.personal.contract.FocusAnchorContract;
import com.meltaria.plat_user_lib.page.personal.model.FocusAnchorModel;

public class FocusAnchorPresenter
        extends BasePresenter<FocusAnchorContract.View2>
        implements FocusAnchorContract.Presenter {
    private FocusAnchorContract.Model model = new FocusAnchorModel();

    @Override
    public void followAnchor(Context context, String anchorId) {
        getView().showHint("");
        model.getFollowResult(context, anchorId)
                .as(getView().bindLifecycle())
                .subscribe(new FollowSuccessCallback(this), new FollowErrorCallback(this));
    }

    @Override
    public void loadFocusAnchors(Context context) {
        // Returns quietly when no view is attached, since every later step goes through getView().
        if (!isViewAttached()) return;
        getView().showLoading("");
        model.getFocusAnchors(context)
                .as(getView().bindLifecycle())
                .subscribe(new FocusAnchorListSuccessCallback(this), new FocusAnchorListErrorCallback(this));
    }
}
