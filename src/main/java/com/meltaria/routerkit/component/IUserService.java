/*
 * Lists the calls other components make on the user component: the Taobao authorisation check and
 * start, fetching user info through a result callback, and logout.
 */
package com.meltaria.routerkit.component;

import android.app.Activity;
import android.content.Context;

import com.meltaria.basekit.callback.DataCallback;

/** User component service. */
public interface IUserService {

    void checkTbAuth(DataCallback fetchDataListener);

    void doTbAuth(Activity activity);

    void getUserInfo(Context context, DataCallback fetchDataListener);

    void logout(Context context);
}
