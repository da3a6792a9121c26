/*
 * Supplies the data behind the home screen. loadTabs builds tab entries from resource arrays,
 * bindGeTui posts the device's client id together with session values, and reportStat posts a
 * statistics payload. Both network methods turn their input into a JSON request body, subscribe on
 * the io scheduler and deliver results on the Android main thread, so callers can update views
 * directly in their observers.
 */
package com.meltaria.plat_home_lib.page.index;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.alibaba.fastjson.JSON;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.netkit.api.GoodsRepository;
import com.meltaria.netkit.service.StatApiClient;
import com.meltaria.plat_home_lib.R;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class IndexDataSource implements IndexContract.IndexModel {
    @Override
    public ArrayList<CustomTabEntity> loadTabs(Context context) {
        // One TabEntity is built per title, paired with the selected and unselected icon at the
        // same index. Both icon arrays must have at least as many entries as the titles array, or
        // the final loop throws an index error.
        ArrayList<CustomTabEntity> HomeTabs = new ArrayList<>();
        Resources resources = context.getApplicationContext().getResources();
        String[] tabTitles = resources.getStringArray(R.array.home_tab_lables);
        TypedArray tabSlected = resources.obtainTypedArray(R.array.home_tab_selected_icons);
        int[] tabIconSelect = new int[tabSlected.length()];
        for (int i = 0; i < tabIconSelect.length; i++) {
            // getResourceId falls back to 0 for an entry that is not a resource reference, so such
            // a tab gets icon id 0.
            tabIconSelect[i] = tabSlected.getResourceId(i, 0);
        }
        // Each TypedArray is recycled as soon as its ids are copied into a plain int array,
        // because a recycled TypedArray must not be read again.
        tabSlected.recycle();
        TypedArray tabUnslected = resources.obtainTypedArray(R.array.home_tab_unselected_icons);
        int[] tabIconUnselect = new int[tabUnslected.length()];
        for (int i = 0; i < tabIconUnselect.length; i++) {
            tabIconUnselect[i] = tabUnslected.getResourceId(i, 0);
        }
        tabUnslected.recycle();
        for (int i = 0; i < tabTitles.length; i++) {
            HomeTabs.add(new TabEntity(tabTitles[i], tabIconSelect[i], tabIconUnselect[i]));
        }
        return HomeTabs;
    }

    @Override
    public Observable<BaseResult<JsonElement>> bindGeTui(Context context, String clientId) {
        // fastjson turns the map into a JSON object with five string fields; entityId is sent as
        // the fixed "1" and cid carries the caller's client id.
        Map<String, String> params = new HashMap<>();
        params.put("authToken", AppProfile.getInstance().getAppToken());
        params.put("appVersion", AppProfile.getInstance().getAppVersionName());
        params.put("deviceId", AppProfile.getInstance().getAppDeviceID());
        params.put("entityId", "1");
        params.put("cid", clientId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), JSON.toJSONString(params));
        return GoodsRepository.INSTANCE
                .addUserAppInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<JsonElement> reportStat(JSONObject params) {
        // The JSONObject's toString text is sent as the body unchanged, so params must not be
        // null.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params.toString());
        return StatApiClient.INSTANCE
                .sendPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
