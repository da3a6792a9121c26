/*
 * Declares the index page's model, view and presenter roles. Tabs are built from a context and
 * returned directly, while device binding and stat upload return RxJava Observables.
 */
package com.meltaria.plat_home_lib.page.index;

import android.content.Context;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.JsonElement;
import com.meltaria.basekit.base.mvp.MvpView;
import com.meltaria.basekit.entity.base.BaseResult;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Contract of the index page: bottom tabs from resources, and the device-binding and stat requests.
 */
public interface IndexContract {

    interface IndexModel {
        ArrayList<CustomTabEntity> loadTabs(Context context);

        Observable<BaseResult<JsonElement>> bindGeTui(Context context, String clientId);

        Observable<JsonElement> reportStat(JSONObject params);
    }

    /**
     * showTabs is the only view callback added here; the rest comes from MvpView.
     */
    interface IndexView extends MvpView {
        void showTabs(ArrayList<CustomTabEntity> tabs);
    }

    interface IndexPresenter {
        void loadTabs(Context context);

        void reportStat(JSONObject params);
    }
}
