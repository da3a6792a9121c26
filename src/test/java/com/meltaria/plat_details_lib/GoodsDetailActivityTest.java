/*
 * Drives the goods details page in Robolectric against a backend that is started before each test.
 * Pages are opened through the navigator from a bare activity. Tests then read the list's rows,
 * the presenter's page counter, toasts, logs, started intents and what the backend holds for a
 * user. await runs the main looper until backend answers are applied, post and logIn set up state
 * at the backend directly, and the stored session is cleared before every test.
 */
package com.meltaria.plat_details_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.common.PreferenceUtils;
import com.meltaria.plat_details_lib.page.main.GoodsDetailActivity;
import com.meltaria.video.controller.CustomNiceVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.IntFunction;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The goods details page opened by its route, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        System.setProperty("app.backend.url", Backend.start());
        UserSession.getInstance().clearUserInfo(app);
    }

    /** Opens platform_details/goods_details_home as a home feed tap does (SchemeNavigator.openGoodsDetails). */
    private GoodsDetailActivity open(String goodsId, String id, String anchorId, String pageSource) throws Exception {
        // A bare activity is the launching context, so the started intent is read from its shadow.
        // The navigator gets goods id, id, anchor id, "1", "0" and the page source. The intent
        // must resolve to the details activity before it builds the page.
        Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeNavigator.openGoodsDetails(feed, goodsId, id, anchorId, "1", "0", pageSource));
        Intent intent = shadowOf(feed).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles, checks, then sleeps 20 ms, for up to 5 seconds; one check after the deadline can
     * still pass before the test fails.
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

    /**
     * Lists, in order, the ids of every bean the adapter holds, whether or not its row is on
     * screen.
     */
    private static List<String> ids(GoodsDetailActivity a) {
        List<String> ids = new ArrayList<>();
        RecyclerView list = a.findViewById(R.id.rc_recyclerView);
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ids.add(((DetailMicroBean) o).getId());
        }
        return ids;
    }

    /**
     * Returns null when that row is not laid out, so callers look a row up again after each change
     * instead of keeping the view.
     */
    private static View row(GoodsDetailActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.rc_recyclerView);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Posts kv as alternating form names and values, without an auth header, and returns the
     * parsed JSON body.
     */
    private static JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request request = new Request.Builder().url(Backend.url() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the phone in at the backend and stores the session as the app does. */
    private void logIn(String phone) throws Exception {
        // The code is requested first so Backend.sentCode can return it; the login answer's
        // data.authToken becomes the stored token.
        post("api/live/message/sendCode", "bizType", "login", "phone", phone);
        UserBean user = new UserBean();
        user.setPhone(phone);
        user.setToken(post("api/live/customer/login", "loginType", "2", "phone", phone,
                "verifyCode", Backend.sentCode(phone)).getAsJsonObject("data").get("authToken").getAsString());
        UserSession.getInstance().saveUserBean(app, user);
    }

    /**
     * The tapped goods (id 1) must head a first page of seven rows, with its title on row 0. The
     * presenter's page counter must be at 2 after that page.
     */
    @Test
    public void firstPageShowsTappedGoodsFirstThenTheAnchorsOthers() throws Exception {
        GoodsDetailActivity a = open("tb1001", "1", "101", "indexRec");
        await("first page", () -> ids(a).size() == 7);
        assertEquals("1", ids(a).get(0));
        assertEquals("保湿精华水 150ml", ((TextView) row(a, 0).findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals(2, a.getPresenter().page);
    }

    /**
     * With no goods given, the list must hold exactly anchor 102's goods in the backend's order.
     * Scrolling to position 6, one past the last goods index, asks for the next page. That page is
     * empty, so the end view shows and the counter stays at 2.
     */
    @Test
    public void nextPageIsAskedAndEmptyOneEndsTheList() throws Exception {
        GoodsDetailActivity a = open("", "", "102", "home_anchor_dynamic");
        await("anchor's goods", () -> ids(a).equals(List.of("4", "5", "12", "17", "22", "27")));
        RecyclerView list = a.findViewById(R.id.rc_recyclerView);
        list.scrollToPosition(6);
        await("end of list", () -> {
            View end = list.findViewById(com.meltaria.basekit.R.id.load_more_load_end_view);
            return end != null && end.getVisibility() == View.VISIBLE;
        });
        assertEquals(2, a.getPresenter().page);
    }

    @Test
    public void collectAndUncollectChangeWhatBackendHolds() throws Exception {
        logIn("13800000081");
        GoodsDetailActivity a = open("tb1001", "6", "103", "indexRec");
        await("first page", () -> !ids(a).isEmpty());
        row(a, 0).findViewById(R.id.linear_like).performClick();
        await("collected", () -> Backend.held("collect", "13800000081").contains("6")
                && ((CheckBox) row(a, 0).findViewById(R.id.cb_collect)).isChecked());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        row(a, 0).findViewById(R.id.linear_like).performClick();
        await("uncollected", () -> !Backend.held("collect", "13800000081").contains("6")
                && !((CheckBox) row(a, 0).findViewById(R.id.cb_collect)).isChecked());
    }

    @Test
    public void restockReminderIsKeptByBackend() throws Exception {
        logIn("13800000082");
        // goods 7 is off the shelf in the seed: its row offers the restock reminder
        GoodsDetailActivity a = open("", "7", "103", "indexRec");
        await("first page", () -> !ids(a).isEmpty());
        TextView subscribe = row(a, 0).findViewById(R.id.tv_status_sub_ed);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        assertEquals("订阅上架提醒", subscribe.getText().toString());
        subscribe.performClick();
        RecyclerView list = a.findViewById(R.id.rc_recyclerView);
        DetailMicroBean goods = (DetailMicroBean) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        await("reminder set", () -> Backend.held("remind", "13800000082").contains("7")
                && "已订阅".equals(((TextView) row(a, 0).findViewById(R.id.tv_status_sub_ed)).getText().toString()));
        row(a, 0).findViewById(R.id.tv_status_sub_ed).performClick();
        await("reminder dropped", () -> !Backend.held("remind", "13800000082").contains("7") && goods.getIsRemind() == 0);
    }

    @Test
    public void collectLoggedOutOpensLoginAndExpiredTokenGoesHome() throws Exception {
        GoodsDetailActivity a = open("", "8", "104", "indexRec");
        await("first page", () -> !ids(a).isEmpty());
        row(a, 0).findViewById(R.id.linear_like).performClick();
        assertEquals("/user_um_verify", shadowOf(a).getNextStartedActivity().getData().getPath());
        UserBean user = new UserBean();
        user.setPhone("13800000083");
        user.setToken("gone");
        UserSession.getInstance().saveUserBean(app, user);
        row(a, 0).findViewById(R.id.linear_like).performClick();
        await("sent home", () -> {
            Intent next = shadowOf(a).getNextStartedActivity();
            return next != null && next.getBundleExtra(BaseConfig.KEY_BUNDLE).getBoolean(BaseConfig.KEY_TO_HOME);
        });
        assertFalse(((CheckBox) row(a, 0).findViewById(R.id.cb_collect)).isChecked());
    }

    @Test
    public void unknownGoodsShowsBackendMessage() throws Exception {
        // The backend has no goods with this id, so its error message must appear as a toast.
        open("", "nothing", "", "indexRec");
        await("toast", () -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void buyOpensTheGoodsThroughBaichuanWhichIsUnreachable() throws Exception {
        GoodsDetailActivity a = open("tb1001", "1", "101", "indexRec");
        await("first page", () -> !ids(a).isEmpty());
        ShadowLog.clear();
        row(a, 0).findViewById(R.id.tv_status_ing).performClick();
        await("trade answer", () -> ShadowLog.getLogsForTag("AliManager").stream()
                .anyMatch(l -> l.msg.startsWith("openByAlibc---onFailure---失败-code-1002")));
    }

    @Test
    @Config(qualifiers = "h700dp") // a row and most of the next on screen
    public void autoPlayStartsTheFullyVisibleVideoWhenTheListStopsOneAtATime() throws Exception {
        // Autoplay is switched on in the preferences before the page opens.
        PreferenceUtils.putPreference(app, "XH_PREFERENCES", "preferences_key_auto_play", 1);
        GoodsDetailActivity a = open("", "", "101", "home_anchor_dynamic");
        await("anchor's goods", () -> ids(a).size() == 7);
        // the seed holds no video URLs: the rows get one here, as a live goods row would carry
        String url = "https://video.example/1.mp4";
        // Tells the shadow media player about this URL's media: 10000 ms long, with no preparation
        // delay, so the row players can start on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, android.net.Uri.parse(url), null),
                new ShadowMediaPlayer.MediaInfo(10000, 0));
        RecyclerView list = a.findViewById(R.id.rc_recyclerView);
        // Every bean gets the URL and the adapter rebinds, so each row's player has a source.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            ((DetailMicroBean) o).setVideoUrl(url);
        }
        list.getAdapter().notifyDataSetChanged();
        idle();
        // The cover is the image of the controller at child 1 of a row's player; GONE means that
        // row is playing, VISIBLE means it is not.
        IntFunction<View> cover = i -> ((CustomNiceVideoPlayerController) ((NiceVideoPlayer) row(a, i).findViewById(R.id.video_playing)).getChildAt(1)).imageView();
        list.smoothScrollBy(0, 10); // row 0 stays the first row, its video fully in view
        // Two seconds of main-looper time let the smooth scroll finish and the list come to rest
        // before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, cover.apply(0).getVisibility());
        list.smoothScrollBy(0, 540); // row 0 leaves, row 1's video is fully in view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, cover.apply(1).getVisibility());
        list.smoothScrollBy(0, 100); // row 1's video goes partly off the top, row 2's comes fully into view
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, cover.apply(2).getVisibility());
        // Row 1's cover must come back once row 2 starts, so only one video plays at a time.
        assertEquals(View.VISIBLE, cover.apply(1).getVisibility());
    }
}
