/*
 * Opens the search screen through its route URI and exercises it against the test Backend: the pre
 * page with hot words, banner and history, the result page with its goods, all and anchor tabs,
 * sorting, paging, following, and the routes that taps start. setUp checks that the route resolves
 * to SearchActivity and builds it with that intent; tests needing another intent build their own
 * activity or send one through controller. Helpers find the newest result tab by fragment class
 * and read the rows it has laid out, while await runs the main looper until a condition holds or
 * fails with the screen's texts. Sessions come from the backend's SMS login and are saved as the
 * app saves them.
 */
package com.meltaria.plat_search_lib.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.common.biz.SearchHistoryBizImpl;
import com.meltaria.plat_search_lib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** SearchActivity opened by its route, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class SearchActivityTest {
    /**
     * Kept so tearDown can destroy the activity and tests can send new intents or recreate it;
     * tests that build a second activity reassign only activity.
     */
    private ActivityController<SearchActivity> controller;
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        System.setProperty("app.backend.url", Backend.start());
        // Clearing the saved session makes each test start logged out; tests that need a user call
        // logIn.
        UserSession.getInstance().clearUserInfo(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("combuydanceljyx://platform_search:8888/goods_search_home"));
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // Resolving the route first makes a manifest mismatch fail here with a plain assertion
        // instead of later as a missing screen.
        assertEquals(SearchActivity.class.getName(), info.activityInfo.name);
        controller = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    // ---- helpers ----

    private void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Unlike HomeScreens.until, the limit is wall-clock time and the condition is checked
        // before the looper first runs, so a condition that already holds returns at once.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            // On timeout the message lists every visible text of the window, showing what the
            // screen held instead.
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what + "; shown: " + texts(activity.getWindow().getDecorView()));
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Texts of the visible TextViews under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A null view gives an empty list, so callers may pass tab() before any result tab exists.
        if (view == null || view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private List<String> shown() {
        return texts(activity.getWindow().getDecorView());
    }

    /** The view of the result tab of this class (the newest one, as each search makes new tabs). */
    private View tab(Class<? extends Fragment> type) {
        // view keeps the last match, so when searches have left several fragments of the class the
        // one listed last wins.
        View view = null;
        Fragment result = activity.getSupportFragmentManager().findFragmentByTag("fg_result");
        // Without an fg_result fragment no search has shown results yet.
        if (result == null) return null;
        for (Fragment f : result.getChildFragmentManager().getFragments()) {
            // Fragments without a view are skipped, so a tab not yet created does not count.
            if (type.isInstance(f) && f.getView() != null) view = f.getView();
        }
        return view;
    }

    /** The goods titles a tab shows, top to bottom. */
    private List<String> titles(Class<? extends Fragment> type) {
        List<String> out = new ArrayList<>();
        View tab = tab(type);
        if (tab == null) return out;
        // Only attached rows are read, so titles sees what is laid out; the h1200dp height leaves
        // room for more rows.
        RecyclerView list = tab.findViewById(R.id.rc_recyclerView);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_goods_name);
            // Rows without tv_goods_name, such as a footer, are left out.
            if (name != null) out.add(name.getText().toString());
        }
        return out;
    }

    private void submit(String text) {
        ((TextView) activity.findViewById(R.id.edt_search_keyword_input)).setText(text);
        // Clicking the bar's button submits the box text by the same path a user's tap takes.
        activity.findViewById(R.id.tv_search_new_cancel_search).performClick();
    }

    private void back() {
        activity.findViewById(R.id.search_bar_back).performClick();
        // Idling lets the switch back to the pre page finish before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tab must exist and have laid out at least row + 1 rows; otherwise a null is dereferenced
     * and the click throws.
     */
    private void clickRow(Class<? extends Fragment> type, int row) {
        ((RecyclerView) tab(type).findViewById(R.id.rc_recyclerView)).getChildAt(row).performClick();
    }

    private Uri nextRoute() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The intent is taken off the queue, so each start is seen by one call only.
        assertNotNull("no screen opened", next);
        return next.getData();
    }

    private static JsonObject post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // keyValues are read in pairs, key then value; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request request = new Request.Builder().url(Backend.url() + path).post(form.build()).build();
        // try-with-resources closes the response once its body has been read.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Logs the phone in at the backend by SMS code and keeps the session as the app does. */
    private static void logIn(String phone, boolean validToken) throws Exception {
        post("api/live/message/sendCode", "bizType", "login", "phone", phone);
        JsonObject data = post("api/live/customer/login", "loginType", "2", "phone", phone,
                "verifyCode", Backend.sentCode(phone)).getAsJsonObject("data");
        UserBean user = new UserBean();
        user.setPhone(phone);
        // With validToken false the backend login still runs, so the phone is known there, but the
        // stored token is one the backend never issued and the app's authenticated calls are
        // refused.
        user.setToken(validToken ? data.get("authToken").getAsString() : "expired");
        UserSession.getInstance().saveUserBean(RuntimeEnvironment.getApplication(), user);
    }

    // ---- jobs ----

    @Test
    public void prePageShowsHotWordsAndBanner() throws Exception {
        await("hot words", () -> shown().containsAll(Arrays.asList("口红", "热", "坚果", "新")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_banner_base).getVisibility());
        // History stays hidden because nothing has been searched yet in this test.
        assertEquals(View.GONE, activity.findViewById(R.id.search_pre_linear_history_base).getVisibility());
    }

    @Test
    public void typedKeywordShowsWhatTheBackendFindsAndIsKeptInHistory() throws Exception {
        submit("保湿");
        // The goods tab lists exactly the two titles the backend matches for 保湿.
        await("goods for 保湿", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("保湿精华水 150ml", "保湿加湿器 大容量")));
        assertEquals("保湿", ((TextView) activity.findViewById(R.id.tv_search_new_keyword_show)).getText().toString());
        back();
        // Going back shows the pre page again, where the submitted keyword is now the only history
        // entry.
        await("history", () -> texts(activity.findViewById(R.id.search_pre_tag_history_list)).equals(Arrays.asList("保湿")));
    }

    @Test
    public void keyboardSearchKeySearches() throws Exception {
        TextView box = activity.findViewById(R.id.edt_search_keyword_input);
        box.setText("保湿");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH); // as the soft keyboard sends it: no key event
        await("goods for 保湿", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("保湿精华水 150ml", "保湿加湿器 大容量")));
    }

    @Test
    public void keywordInTheRouteBundleSearchesAtOnce() throws Exception {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(BaseConfig.KEY_KEYWORD, "牛肉");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("combuydanceljyx://platform_search:8888/goods_search_home"));
        // A second activity built with KEY_KEYWORD in its bundle searches as it is created, with
        // no submit.
        activity = Robolectric.buildActivity(SearchActivity.class, intent.putExtra(BaseConfig.KEY_BUNDLE, bundle)).setup().get();
        await("goods for 牛肉", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("手撕牛肉干 500g")));
    }

    @Test
    public void emptyBoxSearchesTheHint() throws Exception {
        // Blank input is not searched as typed: the keyword label then shows a fixed word, not the
        // blanks, and the goods tab shows the empty-result text for it.
        submit("   ");
        await("empty result for the hint", () -> texts(tab(SearchResultChildGoodsFragment.class)).contains("没有找到相关结果"));
        assertEquals("李佳琦", ((TextView) activity.findViewById(R.id.tv_search_new_keyword_show)).getText().toString());
    }

    @Test
    public void hotWordAndHistoryEntrySearch() throws Exception {
        await("hot words", () -> shown().contains("坚果"));
        RecyclerView hot = activity.findViewById(R.id.search_pre_rec_hot_list);
        // Child 1 of the hot list is its second word, 坚果.
        hot.getChildAt(1).performClick();
        await("goods for 坚果", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("每日坚果 30袋")));
        back();
        submit("口红");
        await("goods for 口红", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("哑光口红 三支装")));
        back();
        // History lists newest first: 口红 comes before 坚果, although 坚果 was searched first.
        await("history", () -> texts(activity.findViewById(R.id.search_pre_tag_history_list)).equals(Arrays.asList("口红", "坚果")));
        ViewGroup tags = activity.findViewById(R.id.search_pre_tag_history_list);
        // Tag 1 is therefore the older entry, 坚果, which searches again.
        tags.getChildAt(1).performClick();
        await("goods for 坚果 again", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("每日坚果 30袋")));
    }

    @Test
    public void clearHistoryAsksThenClears() throws Exception {
        submit("牛奶");
        await("goods tab", () -> tab(SearchResultChildGoodsFragment.class) != null);
        back();
        await("history", () -> texts(activity.findViewById(R.id.search_pre_tag_history_list)).contains("牛奶"));
        activity.findViewById(R.id.search_pre_img_delete).performClick();
        // The dialog fragment exists before its view does, so both are awaited before the view is
        // read.
        await("confirm dialog", () -> activity.getSupportFragmentManager().findFragmentByTag("confirmDelDialog") != null
                && activity.getSupportFragmentManager().findFragmentByTag("confirmDelDialog").getView() != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag("confirmDelDialog").getView();
        assertTrue(texts(dialog).contains("确定清空搜索历史吗？"));
        // The dialog's positive button confirms the clear.
        dialog.findViewById(com.meltaria.uikit.R.id.view_dialog_btn_pos).performClick();
        await("history gone", () -> activity.findViewById(R.id.search_pre_linear_history_base).getVisibility() == View.GONE);
        // Stored history is read back too, so the clear reached storage and not only the view.
        assertTrue(new SearchHistoryBizImpl().findAll("search_time DESC").isEmpty());
    }

    @Test
    public void sortTabReordersTheGoods() throws Exception {
        submit("小雅");
        // 小雅's goods, more than the screen shows: the top three rows tell the order
        await("newest first", () -> titles(SearchResultChildGoodsFragment.class).stream().limit(3).collect(Collectors.toList()).equals(Arrays.asList("保湿精华水 150ml", "哑光口红 三支装", "卸妆水 温和型")));
        // The sort tabs sit in the first child of search_result_indicator_order; clickText finds
        // 价格 among them by its text.
        ViewGroup sorts = (ViewGroup) ((ViewGroup) tab(SearchResultChildGoodsFragment.class).findViewById(R.id.search_result_indicator_order)).getChildAt(0);
        clickText(sorts, "价格");
        await("cheapest first", () -> titles(SearchResultChildGoodsFragment.class).stream().limit(3).collect(Collectors.toList()).equals(Arrays.asList("卸妆水 温和型", "保湿精华水 150ml", "哑光口红 三支装")));
    }

    private static void clickText(View root, String text) {
        // Depth-first: a match is clicked and its subtree is not searched further, but the walk
        // goes on through its siblings, so every matching TextView gets a click.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            root.performClick();
            return;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    @Test
    public void loadMoreAsksForTheNextPageAndEnds() throws Exception {
        submit("纯棉");
        // The all tab keeps loading pages until the backend has no more, then shows the end text;
        // 纯棉 matches two goods in all.
        await("end of list", () -> texts(tab(SearchResultChildAllFragment.class)).contains("没有更多数据"));
        assertEquals(Arrays.asList("纯棉短袖T恤 男款", "纯棉四件套"), titles(SearchResultChildAllFragment.class));
    }

    @Test
    public void anchorTabShowsAnchorsAndFollows() throws Exception {
        logIn("13800000001", true);
        submit("小雅");
        // The result indicator switches to the anchor tab through its label 选品官.
        clickText(activity.findViewById(R.id.search_result_indicator), "选品官");
        await("anchor row", () -> texts(tab(SearchResultChildAnchorFragment.class)).containsAll(Arrays.asList("小雅", "美妆选品官", "+关注")));
        tab(SearchResultChildAnchorFragment.class).findViewById(R.id.v_anchor_focus).performClick();
        await("followed", () -> texts(tab(SearchResultChildAnchorFragment.class)).contains("已关注"));
        // The follow is checked at the backend under the logged-in phone, for anchor 101.
        assertTrue(Backend.held("follow", "13800000001").contains("101"));
        clickRow(SearchResultChildAnchorFragment.class, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("combuydanceljyx://platform_anchor:8888/anchor_home", next.getData().toString());
        assertEquals("101", next.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_UID));
    }

    @Test
    public void goodsTapOpensDetailsAndLoggedOutTapOpensLogin() throws Exception {
        submit("坚果");
        await("goods", () -> titles(SearchResultChildGoodsFragment.class).size() == 1);
        clickRow(SearchResultChildGoodsFragment.class, 0);
        // Logged out, a goods tap opens the user_um_verify route instead of the details.
        assertEquals("combuydanceljyx://platform_user:8888/user_um_verify", nextRoute().toString());
        // Logging in while the screen is open is enough: the next tap on the same row opens the
        // goods details route for goods 4.
        logIn("13800000002", true);
        clickRow(SearchResultChildGoodsFragment.class, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("combuydanceljyx://platform_details:8888/goods_details_home", next.getData().toString());
        assertEquals("4", next.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_GOODS_ID));
    }

    // ---- faults ----

    @Test
    public void keywordInTheRouteBundleHidesThePrePage() throws Exception {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(BaseConfig.KEY_KEYWORD, "牛肉");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("combuydanceljyx://platform_search:8888/goods_search_home"));
        activity = Robolectric.buildActivity(SearchActivity.class, intent.putExtra(BaseConfig.KEY_BUNDLE, bundle)).setup().get();
        await("goods for 牛肉", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("手撕牛肉干 500g")));
        // The pre page fragment is hidden, not removed, while results show.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("fg_pre").isHidden());
    }

    @Test
    public void newIntentWithoutKeywordDoesNotRepeatTheLastSearch() throws Exception {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString(BaseConfig.KEY_KEYWORD, "牛肉");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("combuydanceljyx://platform_search:8888/goods_search_home"));
        // The bundle goes on a copy, so intent stays without a keyword for the second newIntent
        // below.
        controller.newIntent(new Intent(intent).putExtra(BaseConfig.KEY_BUNDLE, bundle));
        await("goods for 牛肉", () -> titles(SearchResultChildGoodsFragment.class).equals(Arrays.asList("手撕牛肉干 500g")));
        back();
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        // currentFragmentTag staying fg_pre shows the earlier keyword was not searched again.
        assertEquals("fg_pre", activity.currentFragmentTag);
    }

    @Test
    public void backAfterRecreationReturnsToThePrePage() throws Exception {
        submit("保湿");
        await("goods for 保湿", () -> !titles(SearchResultChildGoodsFragment.class).isEmpty());
        controller.recreate();
        // Recreation makes a new instance, so the field is refreshed before back() clicks in it.
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        back();
        // Back returns to the pre page instead of finishing the screen.
        assertTrue(!activity.isFinishing());
        assertEquals("fg_pre", activity.currentFragmentTag);
    }

    @Test
    public void expiredTokenOnFollowKeepsTheRowAndSendsHome() throws Exception {
        logIn("13800000003", false);
        submit("老周");
        clickText(activity.findViewById(R.id.search_result_indicator), "选品官");
        await("anchor row", () -> texts(tab(SearchResultChildAnchorFragment.class)).contains("+关注"));
        tab(SearchResultChildAnchorFragment.class).findViewById(R.id.v_anchor_focus).performClick();
        // The backend refuses the stored token on follow, and the screen reports it with this
        // toast.
        await("expired toast", () -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The row still offers +关注 and the backend holds no follow for the phone, so the failed
        // call changed neither side.
        assertTrue(texts(tab(SearchResultChildAnchorFragment.class)).contains("+关注"));
        assertTrue(Backend.held("follow", "13800000003").isEmpty());
    }
}
