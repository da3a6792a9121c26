/*
 * Builds the two network calls behind choosing anchors to follow, both from UserRepository. Each
 * request is subscribed on the IO scheduler and delivers its result on the main thread, so the
 * presenter can update views in its callbacks. Each call is independent and there is no shared
 * state between them.
 */
package com.meltaria.plat_user_lib.page.personal.model;

import android.content.Context;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.plat_user_lib.net.UserRepository;
import com.meltaria.plat_user_lib.page.personal.contract.FocusAnchorContract;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Model for picking anchors to follow: the anchor list, and one follow request for all the chosen
 * ids.
 */
public class FocusAnchorModel implements FocusAnchorContract.Model {

    @Override
    public Observable<BaseResult<JsonElement>> getFollowResult(Context context, String anchorIds) {
        // anchorIds is the comma-joined list; status "1" follows them.
        Map<String, String> params = new HashMap<>();
        params.put("anchorIds", anchorIds);
        params.put("status", "1");
        // The follow call is sent once for the whole joined id list rather than once per anchor.
        return UserRepository.INSTANCE.follow(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseResult<List<UserFocusAnchorListBean>>> getFocusAnchors(Context context) {
        // Sends an empty parameter map. As with the follow call, the result arrives on the main
        // thread.
        return UserRepository.INSTANCE.getAnchorList(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
