package com.meltaria.plat_user_lib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.session.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test support: the backend stand-in, opening screens by their routes, waiting, a logged-in user. */
final class UserScreens {
    private UserScreens() {
    }

    /** Before the application starts (in @BeforeClass), so that start-up sees the setting too. */
    static void startBackend() throws Exception {
        System.setProperty("app.backend.url", Backend.start());
    }

    static void loggedOut() {
        UserSession.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens combuydanceljyx://platform_user:8888/PATH through the manifest's intent filters. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String path) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("combuydanceljyx://platform_user:8888" + path));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen for " + path, info);
        Class<T> screen = (Class<T>) Class.forName(info.activityInfo.name);
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(controller);
        idle();
        return controller.get();
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Destroys the screens the test opened, so no answer to their requests lands in a later test. */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) controller.pause().stop().destroy();
        OPEN.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network calls run on Schedulers.io()). */
    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; last toast: " + ShadowToast.getTextOfLatestToast());
            Thread.sleep(20);
        }
    }

    /** Form POST to the backend stand-in as the app would send it; returns the envelope. */
    static JsonObject post(String path, String token, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request.Builder request = new Request.Builder().url(Backend.url() + path).post(form.build());
        if (token != null) request.header("Auth-Token", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the phone in at the backend by SMS code and stores the session as the app does. */
    static String logIn(String phone) throws Exception {
        post("api/live/message/sendCode", null, "bizType", "login", "phone", phone);
        JsonObject data = post("api/live/customer/login", null, "loginType", "2", "phone", phone,
                "verifyCode", Backend.sentCode(phone)).getAsJsonObject("data");
        UserBean user = new UserBean();
        user.setPhone(phone);
        user.setToken(data.get("authToken").getAsString());
        UserSession.getInstance().saveUserBean(RuntimeEnvironment.getApplication(), user);
        UserSession.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), new Gson().fromJson(
                post("api/live/customer/customerInfo", user.getToken()).get("data"), UserInfoResponseEntity.class));
        return user.getToken();
    }
}
