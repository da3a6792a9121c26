/*
 * Drives the anchor page in Robolectric against a backend that is started before each test, then
 * reads views, backend state, toasts, logs and started intents. Tests open the page with open,
 * which checks that the route resolves to the activity. They wait with await, which keeps running
 * the main looper until network results are applied. They change server state with post and logIn,
 * which talk HTTP to the backend directly. The stored session is cleared before every test, so a
 * test is logged out unless it logs in.
 */
package com.meltaria.plat_anchor_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.plat_anchor_lib.page.main.AnchorMainActivity;
import com.meltaria.plat_anchor_lib.util.FocusViewAnchor;
import com.meltaria.routerkit.component.RouterRegister;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The anchor page opened by its route, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnchorMainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Publishes the backend's URL as the app.backend.url system property and clears the saved
     * session, so a login from an earlier test cannot carry over.
     */
    @Before
    public void startBackend() throws Exception {
        System.setProperty("app.backend.url", Backend.start());
        UserSession.getInstance().clearUserInfo(app);
    }

    /** Opens platform_anchor/anchor_home as the home feeds do (SchemeNavigator.openAnchorHome). */
    private AnchorMainActivity open(String anchorId) throws Exception {
        // The navigator must report success. The intent it started is taken from the application's
        // shadow, must resolve to the anchor activity through the package manager, and is then
        // used to create and resume that activity.
        assertTrue(SchemeNavigator.openAnchorHome(app, anchorId, "2"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AnchorMainActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        AnchorMainActivity activity = Robolectric.buildActivity(AnchorMainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Runs the tasks queued on the main looper, which Robolectric does not run on its own.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls for up to 5 seconds: it idles the main looper, checks, and sleeps 20 ms between
     * checks, because backend answers arrive on other threads and only take effect once the main
     * looper runs. A check made just after the deadline can still pass; after that the test fails
     * naming what it waited for.
     */
    private static void await(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    private static String text(AnchorMainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * kv alternates form names and values, so ("phone", p) adds one field, and an odd count throws
     * on the missing value. The Auth-Token header is sent only when a token is given. The response
     * is closed once its body has been parsed as a JSON object.
     */
    private static JsonObject post(String path, String token, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request.Builder request = new Request.Builder().url(Backend.url() + path).post(form.build());
        if (token != null) request.header("Auth-Token", token);
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the phone in at the backend and, when asked, stores the session as the app does. */
    private String logIn(String phone, boolean inApp) throws Exception {
        // The code is requested first so that Backend.sentCode has one to return for the login
        // call, whose data.authToken is the token. With inApp false the user exists only at the
        // backend and the app stays logged out.
        post("api/live/message/sendCode", null, "bizType", "login", "phone", phone);
        String token = post("api/live/customer/login", null, "loginType", "2", "phone", phone,
                "verifyCode", Backend.sentCode(phone)).getAsJsonObject("data").get("authToken").getAsString();
        if (inApp) {
            UserBean user = new UserBean();
            user.setPhone(phone);
            user.setToken(token);
            UserSession.getInstance().saveUserBean(app, user);
        }
        return token;
    }

    /** The goods titles the category list at this pager position shows. */
    private static Set<String> titles(AnchorMainActivity a, int position) {
        // Returns a new set, empty while the pager has no child at that position yet, so callers
        // can add to it and poll before the tab's list exists.
        Set<String> titles = new HashSet<>();
        ViewPager pager = a.findViewById(R.id.view_pager);
        if (pager.getChildCount() <= position) return titles;
        RecyclerView list = pager.getChildAt(position).findViewById(R.id.rc_recyclerView);
        for (Object goods : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((AnchorGoodsBean) goods).getGoodTitle());
        }
        return titles;
    }

    /**
     * Checks the header and both tabs against the backend's data for anchor 101; the follow button
     * starts unchecked because no one is logged in.
     */
    @Test
    public void headerAndCategoryGoodsComeFromBackend() throws Exception {
        AnchorMainActivity a = open("101");
        await("header", () -> "小雅".equals(text(a, R.id.tv_anchor_name)));
        assertEquals("美妆选品官", text(a, R.id.tv_anchor_desc));
        assertFalse(((FocusViewAnchor) a.findViewById(R.id.focus_view)).isChecked());
        // today's goods in the first tab, earlier ones in the second: together all of 101's goods
        Set<String> expected = Set.of("保湿精华水 150ml", titleOf("2"), titleOf("3"), titleOf("11"), titleOf("16"), titleOf("21"), titleOf("26"));
        // The union of both tabs must equal the expected set exactly, so a missing or extra title
        // keeps the wait going.
        await("both tabs", () -> {
            Set<String> all = titles(a, 0);
            all.addAll(titles(a, 1));
            return all.equals(expected);
        });
        assertTrue(titles(a, 1).contains(titleOf("3")));
        // RouterConfig.ANCHOR_COMPONENT registered the anchor service at start
        assertNotNull(RouterRegister.getInstance().getService("IAnchorService"));
    }

    /**
     * Reads a goods' title from the backend by id, so the expected titles follow the seed.
     */
    private static String titleOf(String goodsId) throws Exception {
        JsonObject data = post("api/live/get-goods-detail", null, "id", goodsId).getAsJsonObject("data");
        return data.get("title").getAsString();
    }

    /**
     * Logs in before opening, so the page loads with a session. The label wait makes sure the
     * header has loaded before the first click. Each later wait needs the backend's follow list
     * for that phone and the button state to agree.
     */
    @Test
    public void followAndUnfollowChangeWhatBackendHolds() throws Exception {
        logIn("13800000071", true);
        AnchorMainActivity a = open("102");
        FocusViewAnchor focus = a.findViewById(R.id.focus_view);
        await("header", () -> "立即关注".equals(((TextView) focus.findViewById(R.id.tv_text)).getText().toString()));
        focus.performClick();
        await("followed", () -> Backend.held("follow", "13800000071").contains("102") && focus.isChecked());
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        focus.performClick();
        await("unfollowed", () -> !Backend.held("follow", "13800000071").contains("102") && !focus.isChecked());
    }

    /**
     * With no session, the first click starts the login route at once, so it is read without
     * waiting. The second click sends a token the backend does not know. The wait drains started
     * intents on each poll until one carries the login-expired flag, and the button must still be
     * unchecked.
     */
    @Test
    public void followWhenLoggedOutOpensLoginAndExpiredTokenKeepsState() throws Exception {
        AnchorMainActivity a = open("103");
        await("header", () -> !text(a, R.id.tv_anchor_name).isEmpty());
        FocusViewAnchor focus = a.findViewById(R.id.focus_view);
        focus.performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals("/user_um_verify", login.getData().getPath());
        // a session the backend no longer knows: token expired, the button stays unfollowed
        UserBean user = new UserBean();
        user.setPhone("13800000072");
        user.setToken("gone");
        UserSession.getInstance().saveUserBean(app, user);
        focus.performClick();
        await("sent home", () -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && next.getBundleExtra(BaseConfig.KEY_BUNDLE).getBoolean(BaseConfig.KEY_LOGIN_EXPIRED);
        });
        assertFalse(focus.isChecked());
    }

    @Test
    public void unknownAnchorShowsBackendMessage() throws Exception {
        // The backend has no anchor with this id, so its error message must appear as a toast.
        open("nobody");
        await("toast", () -> "主播不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Idling after the click lets the dialog fragment commit so it can be found by its tag. The
     * log is cleared just before item 1 is clicked, so the first entry under the share tag comes
     * from this click. That entry must carry the anchor id and the name as title.
     */
    @Test
    public void shareOpensDialogAndReachesShareService() throws Exception {
        AnchorMainActivity a = open("101");
        await("header", () -> "小雅".equals(text(a, R.id.tv_anchor_name)));
        a.findViewById(R.id.img_share).performClick();
        idle();
        ShareDialog dialog = (ShareDialog) a.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        GridView grid = dialog.getView().findViewById(com.meltaria.lib_share.R.id.grid_pop_share);
        ShadowLog.clear();
        grid.performItemClick(null, 1, 1);
        idle();
        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.contains("101") && shared.contains("title=小雅"));
    }

    /**
     * A second user, logged in only at the backend, posts the follow, so the page's own state is
     * untouched. autoRefresh triggers a pull-to-refresh, and the wait passes once the fan count
     * differs from before.
     */
    @Test
    public void pullToRefreshReloadsHeader() throws Exception {
        AnchorMainActivity a = open("103");
        await("header", () -> text(a, R.id.tv_fans_num).length() > 0);
        String before = text(a, R.id.tv_fans_num);
        // someone else follows 103 meanwhile: its fan count changes at the backend
        post("api/live/customer/follow", logIn("13800000073", false), "anchorIds", "103", "status", "1");
        ((SmartRefreshLayout) a.findViewById(R.id.refresh_layout)).autoRefresh();
        await("new fan count", () -> !before.equals(text(a, R.id.tv_fans_num)));
    }

    /**
     * Switches to the second tab and scrolls to its last row, which asks for the next page. The
     * backend returns an empty page, so the load-more footer shows its end view. After scrolling
     * back and idling so row 0 is laid out, a tap must open the details route with that goods' id,
     * the anchor id as uid and a shop id.
     */
    @Test
    public void goodsListLoadsToItsEndAndTapOpensDetails() throws Exception {
        AnchorMainActivity a = open("101");
        ViewPager pager = a.findViewById(R.id.view_pager);
        pager.setCurrentItem(1);
        String earlier = titleOf("3");
        await("earlier goods", () -> titles(a, 1).contains(earlier));
        RecyclerView list = pager.getChildAt(1).findViewById(R.id.rc_recyclerView);
        // the next page is empty: the list shows its end
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        await("end of list", () -> {
            View end = list.findViewById(com.meltaria.basekit.R.id.load_more_load_end_view);
            return end != null && end.getVisibility() == View.VISIBLE;
        });
        list.scrollToPosition(0);
        idle();
        list.getChildAt(0).performClick();
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals("com.meltaria.plat_details_lib.page.main.GoodsDetailActivity",
                app.getPackageManager().resolveActivity(details, 0).activityInfo.name);
        Bundle extras = details.getBundleExtra(BaseConfig.KEY_BUNDLE);
        // the tapped row's goods (which goods are earlier than today depends on the hour)
        assertEquals(((AnchorGoodsBean) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getId(),
                extras.getString(BaseConfig.KEY_GOODS_ID));
        assertEquals("101", extras.getString(BaseConfig.KEY_UID));
        assertNotNull(extras.getString(BaseConfig.KEY_SHOP_ID));
    }

    /**
     * Waiting for goods 3 makes sure the second tab has loaded, so a goods can be borrowed from
     * it. The first tab gets 20 copies of that goods in a mutable list. After scrolling to row 19
     * and running 100 ms of main-looper time, back-to-top must be visible. Clicking it must bring
     * row 0 to the top and hide the button.
     */
    @Test
    public void backToTopShowsPastTenRowsAndScrollsUp() throws Exception {
        AnchorMainActivity a = open("101");
        ViewPager pager = a.findViewById(R.id.view_pager);
        String earlier = titleOf("3");
        await("earlier goods", () -> titles(a, 1).contains(earlier));
        // 101 has fewer goods in the seed than back-to-top needs rows: the today list gets more rows here to scroll through
        View today = pager.getChildAt(0);
        RecyclerView list = today.findViewById(R.id.rc_recyclerView);
        RecyclerView other = pager.getChildAt(1).findViewById(R.id.rc_recyclerView);
        AnchorGoodsBean goods = (AnchorGoodsBean) ((BaseQuickAdapter<?, ?>) other.getAdapter()).getData().get(0);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<AnchorGoodsBean, ?> adapter = (BaseQuickAdapter<AnchorGoodsBean, ?>) list.getAdapter();
        adapter.setNewData(new ArrayList<>(Collections.nCopies(20, goods)));
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View backTop = today.findViewById(R.id.img_back_top);
        assertEquals(View.VISIBLE, backTop.getVisibility());
        backTop.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, backTop.getVisibility());
    }

    /**
     * The priced goods is the object the second tab shows, so a Gson round trip makes a separate
     * copy and only the copy loses its price. Row 0 is bound with the priced goods first, and its
     * original-price text must be non-empty. It is then bound with the copy, and that text must be
     * empty rather than left over.
     */
    @Test
    public void rowThatShowedAnOriginalPriceShowsNoneForGoodsWithout() throws Exception {
        AnchorMainActivity a = open("101");
        ViewPager pager = a.findViewById(R.id.view_pager);
        String earlier = titleOf("3");
        await("earlier goods", () -> titles(a, 1).contains(earlier));
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.rc_recyclerView);
        RecyclerView other = pager.getChildAt(1).findViewById(R.id.rc_recyclerView);
        AnchorGoodsBean priced = (AnchorGoodsBean) ((BaseQuickAdapter<?, ?>) other.getAdapter()).getData().get(0);
        AnchorGoodsBean unpriced = new Gson().fromJson(new Gson().toJson(priced), AnchorGoodsBean.class);
        unpriced.setGoodsPrice("");
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<AnchorGoodsBean, ?> adapter = (BaseQuickAdapter<AnchorGoodsBean, ?>) list.getAdapter();
        adapter.setNewData(new ArrayList<>(List.of(priced)));
        idle();
        TextView original = list.getChildAt(0).findViewById(R.id.tv_goods_price_original);
        assertFalse(original.getText().toString().isEmpty());
        adapter.setNewData(new ArrayList<>(List.of(unpriced)));
        idle();
        assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_goods_price_original)).getText().toString());
    }
}
