/*
 * Covers the personal settings screen, profile editing, collections, follows and the
 * anchor-picking page under Robolectric; each test starts logged out, against a backend started
 * once per class. Tests log in through the shared helper and keep the returned token, which post
 * uses to seed or read server data, while Backend.held reports what the backend stores for a
 * phone. Dialog contents are reached by walking view trees for an EditText or a label to click,
 * and list rows are made to exist by laying the RecyclerView out by hand. Assertions then compare
 * what the screen shows with what the backend holds.
 */
package com.meltaria.plat_user_lib;

import static com.meltaria.plat_user_lib.UserScreens.await;
import static com.meltaria.plat_user_lib.UserScreens.logIn;
import static com.meltaria.plat_user_lib.UserScreens.open;
import static com.meltaria.plat_user_lib.UserScreens.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.common.PreferenceUtils;
import com.meltaria.plat_user_lib.page.personal.UserPersonalSettingActivity;
import com.meltaria.plat_user_lib.page.personal.UserPreferInitActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Set;

import backend.Backend;

/** Settings, profile edit with avatar upload, my collections, my follows, pick anchors. */
@RunWith(RobolectricTestRunner.class)
public class UserPersonalTest {
    /**
     * Token from the latest logIn, passed to post by tests that read or seed backend data.
     */
    private String token;

    @BeforeClass
    public static void startBackend() throws Exception {
        UserScreens.startBackend();
    }

    @Before
    public void setUp() {
        UserScreens.loggedOut();
    }

    @After
    public void tearDown() {
        UserScreens.closeAll();
    }

    /**
     * Row count of the screen's list with the default id.
     */
    private static int rows(Activity a) {
        return rows(a, R.id.recyclerView);
    }

    /**
     * Reads the adapter's item count, which can be known before any row view exists.
     */
    private static int rows(Activity a, int listId) {
        RecyclerView list = a.findViewById(listId);
        return list.getAdapter().getItemCount();
    }

    /**
     * Depth-first search that returns the first EditText it meets, or null when the tree has none;
     * used on dialog decor views.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that clicks the first TextView whose text equals the given one and
     * returns performClick's result, or false when no view matches; a match whose click returns
     * false lets the search go on to later siblings.
     */
    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Lays the list out so its rows exist as views, and returns row i. */
    private static RecyclerView.ViewHolder row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs, then a fixed 1080 × 1920 layout makes the
        // adapter bind the visible rows; findViewHolderForAdapterPosition returns null for a row
        // that was not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void settingsShowUserAndLogOut() throws Exception {
        logIn("13900000001");
        Activity settings = open("/user_setting");
        String shown = ((TextView) settings.findViewById(R.id.user_personal_setting_tv_phone)).getText().toString();
        // Only the country prefix with the first three digits and the last four digits are
        // checked, so the middle of the number may be hidden.
        assertTrue(shown, shown.startsWith("+86 139") && shown.endsWith("0001"));
        settings.findViewById(R.id.user_personal_setting_layout_logout).performClick();
        assertFalse(UserSession.getInstance().isLogin());
        // Logging out leaves a sticky event with code 10000, the same code the code-login test
        // expects.
        assertEquals(10000, EventBus.getDefault().getStickyEvent(EventBusBean.class).getCode());
        // the home is one: the system brings the existing one back (onNewIntent) and closes the screens above it
        Intent home = shadowOf(settings).getNextStartedActivity();
        // The started intent resolves to an activity declared singleTask.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, settings.getPackageManager().resolveActivity(home, 0).activityInfo.launchMode);
    }

    @Test
    public void settingsClearTheCache() throws Exception {
        File cacheDir = RuntimeEnvironment.getApplication().getCacheDir();
        // Two files of 4096 bytes in separate cache folders add up to 8192 bytes, which the screen
        // shows as 8.00KB.
        for (String path : new String[] {"image_manager_disk_cache/a.0", "image_cache/b.cnt"}) { // Glide's and Fresco's
            File cached = new File(cacheDir, path);
            cached.getParentFile().mkdirs();
            Files.write(cached.toPath(), new byte[4096]);
        }
        Activity settings = open("/user_setting");
        TextView size = settings.findViewById(R.id.user_personal_setting_tv_cache);
        assertEquals("8.00KB", size.getText().toString());
        settings.findViewById(R.id.user_personal_setting_linear_clean_cache).performClick();
        await("the clearing", () -> "清除完成".equals(ShadowToast.getTextOfLatestToast()));
        // The open screen's label is emptied after clearing, while a newly opened screen measures
        // again and shows 0KB.
        assertEquals("", size.getText().toString());
        assertEquals("0KB", ((TextView) open("/user_setting").findViewById(R.id.user_personal_setting_tv_cache)).getText().toString());
    }

    @Test
    public void settingsSwitchAutoPlay() throws Exception {
        Activity settings = open("/user_setting");
        CompoundButton autoPlay = settings.findViewById(R.id.user_personal_setting_switch_btn_video_play);
        // Auto-play starts off; one click stores 1 under its preference key, which is read back
        // with 0 as the default.
        assertFalse(autoPlay.isChecked());
        autoPlay.performClick();
        assertEquals(1, PreferenceUtils.getPreference(settings, "XH_PREFERENCES", "preferences_key_auto_play", 0));
    }

    @Test
    public void pushSwitchTurnedOnButLeftOffInTheSystemOpensItsSettingsOnce() throws Exception {
        logIn("13900000011");
        Application app = RuntimeEnvironment.getApplication();
        // Notifications are off for the app at system level, so turning the push switch on is
        // expected to send the user to the app's notification settings.
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        ActivityController<UserPersonalSettingActivity> screen =
                Robolectric.buildActivity(UserPersonalSettingActivity.class).setup();
        CompoundButton push = screen.get().findViewById(R.id.user_personal_setting_switch_btn_push);
        assertFalse(push.isChecked());
        push.performClick();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        screen.pause().resume();     // back from the system settings, notifications still off
        // The switch is checked again on resume and stays off, because the system setting is still
        // off.
        assertFalse(push.isChecked());
        // Drains every other started activity and checks that none opens notification settings
        // again, so they are opened only once.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.getAction());
        }
        // Ends the lifecycle of the activity built here.
        screen.pause().stop().destroy();
    }

    @Test
    public void profileEditSavesNicknameAndRefusesAnEmptyOne() throws Exception {
        token = logIn("13900000002");
        Activity profile = open("/user_userinfo");
        // The nickname dialog's input and confirm button are found by walking its decor view
        // rather than by ids.
        profile.findViewById(R.id.nickname_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText("");
        clickText(dialog.getWindow().getDecorView(), "确认");
        // The empty nickname is refused with a toast right after the click, before any save.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        input.setText("小明");
        clickText(dialog.getWindow().getDecorView(), "确认");
        await("the saved nickname", () -> "小明".equals(((TextView) profile.findViewById(R.id.nickname_text)).getText().toString()));
        // customerInfo returns the profile as the backend stores it, so this shows the save
        // reached the server and not only the label.
        assertEquals("小明", post("api/live/customer/customerInfo", token).getAsJsonObject("data").get("nickname").getAsString());
    }

    @Test
    public void presetAvatarChosenInTheDialogIsSaved() throws Exception {
        token = logIn("13900000010");
        androidx.fragment.app.FragmentActivity profile = open("/user_userinfo");
        profile.findViewById(R.id.choose_head_img).performClick();
        // The choices open as a dialog fragment tagged chooseHeadDialog, and the test waits for it
        // to be added.
        await("the avatar choices", () -> profile.getSupportFragmentManager().findFragmentByTag("chooseHeadDialog") != null);
        View dialog = profile.getSupportFragmentManager().findFragmentByTag("chooseHeadDialog").getView();
        RecyclerView heads = dialog.findViewById(R.id.recyclerView);
        // Lays the list out so that position 1 has a view holder to click.
        heads.measure(0, 0);
        heads.layout(0, 0, 1080, 1920);
        heads.findViewHolderForAdapterPosition(1).itemView.performClick();
        String picture = "https://img.example/avatar/2.jpg";     // the second of the seed's avatar choices
        // Both the session and the backend must end up holding the chosen picture URL.
        await("the saved avatar", () -> picture.equals(UserSession.getInstance().getUserInfo().getAvatar()));
        assertEquals(picture, post("api/live/customer/customerInfo", token).getAsJsonObject("data").get("avatar").getAsString());
    }

    @Test
    public void myCollectionsListAndUncollect() throws Exception {
        token = logIn("13900000004");
        // Seeds one collected item for anchor 101 through the backend before the screen opens.
        post("api/live/customer/collect", token, "goodsIds", "1", "anchorId", "101", "status", "1");
        Activity collect = open("/user_mycollect");
        await("the collected goods", () -> rows(collect) == 1);
        // row() lays the list out again on each call, so the holder is fetched fresh for every
        // step.
        assertEquals("保湿精华水 150ml", ((TextView) row(collect, 0).itemView.findViewById(R.id.tv_goods_title)).getText().toString());
        row(collect, 0).itemView.performClick();
        assertEquals("/goods_details_home", shadowOf(collect).getNextStartedActivity().getData().getPath());
        row(collect, 0).itemView.findViewById(R.id.tv_cancel_collect).performClick();
        await("the removal", () -> rows(collect) == 0);
        // An empty set from Backend.held for this phone shows that the removal reached the
        // backend.
        assertTrue(Backend.held("collect", "13900000004").isEmpty());
    }

    @Test
    public void expiredSessionOnMyCollectionsIsSentHome() throws Exception {
        logIn("13900000007");
        UserBean stale = UserSession.getInstance().getUserInfo();
        // A token the backend does not know makes its answer an expiry, which the screen shows as
        // a toast before routing to the index path.
        stale.setToken("expired");
        UserSession.getInstance().saveUserBean(RuntimeEnvironment.getApplication(), stale);
        Activity collect = open("/user_mycollect");
        await("the expiry", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("/index", shadowOf(collect).getNextStartedActivity().getData().getPath());
    }

    @Test
    public void myFollowsListSearchAndUnfollow() throws Exception {
        token = logIn("13900000005");
        // Seeds follows of anchors 101 and 102, passed as one comma-separated list.
        post("api/live/customer/follow", token, "anchorIds", "101,102", "status", "1");
        Activity follow = open("/user_myfollow");
        await("the follows", () -> rows(follow) == 2);
        assertEquals("关注用户(2)", ((TextView) follow.findViewById(R.id.tv_follow_num)).getText().toString());
        EditText search = follow.findViewById(R.id.search_edit);
        search.setText("老周");
        // Calls onEditorAction directly with the search action, as the keyboard's search key
        // would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The search leaves one row; unfollowing it leaves only 101 held, so the matching anchor
        // was 102.
        await("the search", () -> rows(follow) == 1);
        row(follow, 0).itemView.performClick();
        assertEquals("/anchor_home", shadowOf(follow).getNextStartedActivity().getData().getPath());
        row(follow, 0).itemView.findViewById(R.id.tv_cancel_follow).performClick();
        await("the unfollow", () -> rows(follow) == 0);
        assertEquals(Set.of("101"), Backend.held("follow", "13900000005"));
    }

    @Test
    public void unfollowAndFollowAgainOnAnOpenedAnchorPageKeepsTheOtherFollows() throws Exception {
        token = logIn("13900000012");
        post("api/live/customer/follow", token, "anchorIds", "101,102", "status", "1");
        Activity follow = open("/user_myfollow");
        await("the follows", () -> rows(follow) == 2);
        // Records the second row's name, which must be the first row's after the opened anchor is
        // unfollowed and followed again.
        String other = ((TextView) row(follow, 1).itemView.findViewById(R.id.tv_anchor_name)).getText().toString();
        row(follow, 0).itemView.performClick();
        for (boolean followed : new boolean[] {false, true}) {     // as the anchor page posts them
            // Code 10001 carries the followed flag and is posted twice on the default bus, first
            // false and then true.
            EventBusBean changed = new EventBusBean(10001);
            changed.setBoolValue(followed);
            EventBus.getDefault().post(changed);
        }
        // Only the name is compared: the other anchor must now be first in the list.
        assertEquals(other, ((TextView) row(follow, 0).itemView.findViewById(R.id.tv_anchor_name)).getText().toString());
    }

    @Test
    public void pickAnchorsFollowsTheChosenOnes() throws Exception {
        token = logIn("13900000006");
        Activity pick = Robolectric.buildActivity(UserPreferInitActivity.class,
                UserPreferInitActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The list is expected to hold 4 + 3 = 7 items before next step is tapped.
        await("the anchors", () -> rows(pick, R.id.user_prefer_init_rec_list) == 4 + 3);
        pick.findViewById(R.id.user_prefer_init_btn_next_step).performClick();
        await("the follows", pick::isFinishing);
        // With nothing changed, next step follows anchors 101 to 104, so all four start chosen.
        assertEquals(Set.of("101", "102", "103", "104"), Backend.held("follow", "13900000006"));
    }

    @Test
    public void pickAnchorsCanBeSkipped() throws Exception {
        logIn("13900000008");
        Activity pick = Robolectric.buildActivity(UserPreferInitActivity.class,
                UserPreferInitActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The top bar's right menu item finishes the page, and the backend then holds no follows
        // for this phone.
        pick.findViewById(R.id.qmui_topbar_item_right_menu1).performClick();
        assertTrue(pick.isFinishing());
        assertTrue(Backend.held("follow", "13900000008").isEmpty());
    }

    @Test
    public void profileEditSavesGender() throws Exception {
        token = logIn("13900000009");
        Activity profile = open("/user_userinfo");
        profile.findViewById(R.id.choose_sex_layout).performClick();
        // Choosing the option with this label is expected to save sex 0 on the backend, with the
        // same label shown on the screen.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "女性");
        await("the saved gender", () -> "女性".equals(((TextView) profile.findViewById(R.id.sex_text)).getText().toString()));
        assertEquals(0, post("api/live/customer/customerInfo", token).getAsJsonObject("data").get("sex").getAsInt());
    }
}
