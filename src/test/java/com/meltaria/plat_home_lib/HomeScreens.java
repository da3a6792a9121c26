package com.meltaria.plat_home_lib;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.Backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.plat_home_lib.page.index.IndexActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the home tests: the backend stand-in, a login through it, the launcher, waiting. */
public final class HomeScreens {

    public static String backend() throws Exception {
        String url = Backend.start();
        System.setProperty("app.backend.url", url);
        return url;
    }

    /** Signs phone in at the backend stand-in (SMS code login) and stores the session as login does. */
    public static String login(String phone) throws Exception {
        call("api/live/message/sendCode", null, "phone=" + phone + "&bizType=1");
        JsonObject data = call("api/live/customer/login", null,
                "phone=" + phone + "&verifyCode=" + Backend.sentCode(phone) + "&loginType=2").getAsJsonObject("data");
        UserBean user = new UserBean();
        user.setToken(data.get("authToken").getAsString());
        user.setPhone(phone);
        UserSession.getInstance().saveUserBean(context(), user);
        return user.getToken();
    }

    public static void logout() {
        UserSession.getInstance().clearUserInfo(context());
    }

    /** POSTs a form to the backend stand-in, as the user of token when given. */
    public static JsonObject call(String path, String token, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("Auth-Token", token);
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the manifest's launch intent names (MAIN + LAUNCHER). */
    public static IndexActivity launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends IndexActivity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(IndexActivity.class);
        return open(type, intent);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(controller);
        return controller.get();
    }

    /** Destroys the activities the test opened, so none stays subscribed to EventBus for later tests. */
    public static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Runs the main looper (20 ms of its clock a step) until done holds, for at most 5 s. */
    public static boolean until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private HomeScreens() {
    }
}
