/*
 * Keeps the signed-in UserBean in memory and as JSON in private preferences, loading it lazily on
 * first getUser. Every path that loads, saves or clears the user also sets the AppProfile token,
 * empty when there is none, so the request headers follow the stored user. The loaded flag makes
 * preferences be read at most once; after that the in-memory field is the source. isLogin depends
 * on the stored token alone.
 */
package com.meltaria.basekit.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meltaria.basekit.base.mvp.BaseApplication;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.utinity.gson.GsonProvider;

/**
 * The signed-in user, kept as JSON in preferences; its token is also set into AppProfile for the
 * request headers. Logged in = a token is stored.
 */
public class UserSession {

    private static final String PREFS = "user_session";
    private static final String KEY_USER = "user_bean";

    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final UserSession INSTANCE = new UserSession();

    private UserBean user;
    /**
     * Once set, getUser returns the field and no longer reads preferences; save and clear set it,
     * so a later read cannot bring back older stored data.
     */
    private boolean loaded;

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        UserBean bean = getUser(BaseApplication.getContext());
        return bean != null && !TextUtils.isEmpty(bean.getToken());
    }

    /** The stored user, or null when none is stored. */
    public synchronized UserBean getUser(Context context) {
        // With a null context and nothing loaded yet, this returns null without setting loaded, so
        // a later call with a context still loads.
        if (!loaded && context != null) {
            String json = prefs(context).getString(KEY_USER, null);
            user = TextUtils.isEmpty(json) ? null : GsonProvider.getGson().fromJson(json, UserBean.class);
            loaded = true;
            // Mirrors the token into AppProfile on the first load; a missing user or a null token
            // both give "".
            AppProfile.getInstance().setAppToken(user == null || user.getToken() == null ? "" : user.getToken());
        }
        return user;
    }

    /** The stored user, or a new empty one. */
    public UserBean getUserBean(Context context) {
        UserBean bean = getUser(context);
        // Never returns null; callers get an empty bean whose sex is 2 and whose other fields are
        // null when no user is stored.
        return bean != null ? bean : new UserBean();
    }

    public UserBean getUserInfo() {
        return getUserBean(BaseApplication.getContext());
    }

    public synchronized void saveUserBean(Context context, UserBean bean) {
        user = bean;
        // Marking loaded here stops a following getUser from reading preferences, which apply may
        // not have written to disk yet.
        loaded = true;
        prefs(context).edit().putString(KEY_USER, GsonProvider.getGson().toJson(bean)).apply();
        // The token is mirrored as "" when the bean has none, matching the first-load rule.
        AppProfile.getInstance().setAppToken(bean.getToken() == null ? "" : bean.getToken());
    }

    /** Stores the fetched profile; the token (and phone) of the stored user stay when it has none. */
    public void saveUserInfo(Context context, UserInfoResponseEntity entity) {
        if (entity == null || entity.getUser() == null) {
            return;
        }
        UserBean fetched = entity.getUser();
        // Getting the stored user also loads it and sets the AppProfile token if that has not
        // happened yet.
        UserBean stored = getUser(context);
        if (stored != null) {
            // For example, a fetched profile with an empty token and phone, over a stored user
            // with token "t" and phone "p", is saved with token "t" and phone "p", so fetching the
            // profile does not log the user out.
            if (TextUtils.isEmpty(fetched.getToken())) {
                fetched.setToken(stored.getToken());
            }
            if (TextUtils.isEmpty(fetched.getPhone())) {
                fetched.setPhone(stored.getPhone());
            }
        }
        saveUserBean(context, fetched);
    }

    public synchronized void clearUserInfo(Context context) {
        user = null;
        // loaded stays true, so getUser returns null from now on instead of reading a user back
        // from preferences.
        loaded = true;
        prefs(context).edit().remove(KEY_USER).apply();
        AppProfile.getInstance().setAppToken("");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
