/*
 * Anchor detail presenter that builds its own remote model, forwards detail and follow requests to
 * it and lets paired callbacks update the view. Each public method returns early when no view is
 * attached.
 */
package com.meltaria.plat_anchor_lib.page.main.presenter;

import android.content.Context;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.plat_anchor_lib.page.main.model.AnchorDetailRemote;
import com.meltaria.plat_anchor_lib.page.main.contract.AnchorDetailContract;

public class AnchorDetailPresenterImpl extends BasePresenter<AnchorDetailContract.DetailView> implements AnchorDetailContract.DetailPresenter {
    private AnchorDetailContract.DetailModel model;

    public AnchorDetailPresenterImpl() {
        model = new AnchorDetailRemote();
    }


    @Override
    public void handleIntent(Context context, android.content.Intent intent) {
        if (!isViewAttached()) {
            return;
        }
    }

    @Override
    public void loadDetail(Context context,String anchorId) {
        if (!isViewAttached()) {
            return;
        }

        // Loading is shown here and hidden by the success callback and by every path of the detail
        // error callback.
        getView().showLoading("");
        model.loadDetail(context, anchorId)
                .as(this.getView().bindLifecycle())
                .subscribe(new AnchorDetailSuccessCallback(this), new AnchorDetailErrorCallback(this));
    }

    @Override
    public void follow(Context context, String anchorId, int follow) {
        if (!isViewAttached()) {
            return;
        }

        // The follow value goes to both callbacks, so the view gets it back with the result. No
        // loading indicator is shown for this request.
        model.follow(context, anchorId, follow)
                .as(this.getView().bindLifecycle())
                .subscribe(new FollowSuccessCallback(this,follow), new FollowErrorCallback(this,follow));
    }
}
