/*
 * Checks the pick tab of the home screen for a logged-in user: filter chips, anchors, the paged
 * goods list, the back-to-top button, and each goods row's menu, share and anchor link. setUp logs
 * in, launches the home and waits for the first page of 20 goods and four anchors, so every test
 * starts from that loaded state; tearDown closes the activities so none carries over. Goods are
 * compared by id through goodsIds, and effects away from the screen are read back from the
 * Backend, the share log and the toast shadow.
 */
package com.meltaria.plat_home_lib.page.home;

import static com.meltaria.plat_home_lib.HomeScreens.backend;
import static com.meltaria.plat_home_lib.HomeScreens.launch;
import static com.meltaria.plat_home_lib.HomeScreens.login;
import static com.meltaria.plat_home_lib.HomeScreens.texts;
import static com.meltaria.plat_home_lib.HomeScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.CheckedTextView;

import backend.Backend;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.plat_home_lib.HomeScreens;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.entity.HomeGoodsItem;
import com.meltaria.plat_home_lib.page.index.IndexActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePickFragmentTest {
    private static final String PHONE = "13800000021";
    private IndexActivity activity;
    private HomePickFragment pick;

    @Before
    public void setUp() throws Exception {
        backend();
        login(PHONE);
        activity = launch();
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        // The pick page is taken as the home's first child fragment; the cast fails if another
        // page sits at index 0.
        pick = (HomePickFragment) home.getChildFragmentManager().getFragments().get(0);
        // Counting rec_anchor_list children rather than adapter items waits until the four anchors
        // exist as views, which the tests later click by index.
        assertTrue(until(() -> pick.goodsAdapter.getData().size() == 20 && pick.rec_anchor_list.getChildCount() == 4));
    }

    @After
    public void tearDown() {
        HomeScreens.closeAll();
    }

    private List<String> goodsIds() {
        return pick.goodsAdapter.getData().stream().map(i -> i.getGoods().getId()).collect(Collectors.toList());
    }

    @Test
    public void showsAnchorsChipsAndGoods_aChipOrAnAnchorReloadsTheList() throws Exception {
        assertEquals(Arrays.asList("全部", "今日", "直播预告", "优选商品"), texts(pick.rec_filter_list));
        assertTrue(texts(pick.recyclerView).contains("保湿精华水 150ml"));

        // Chip 2 is the third label, 直播预告; the backend answers it with goods 3 and 7 only.
        pick.rec_filter_list.getChildAt(2).performClick();
        assertTrue(until(() -> goodsIds().equals(Arrays.asList("3", "7"))));

        // Choosing anchor 1 reloads the list with that anchor's goods and moves the chip selection
        // back to the first chip, 全部.
        pick.rec_anchor_list.getChildAt(1).performClick();
        assertTrue(until(() -> goodsIds().equals(Arrays.asList("4", "5", "12", "17", "22", "27"))));
        assertTrue(((CheckedTextView) pick.rec_filter_list.getChildAt(0)).isChecked());
    }

    @Test
    public void loadMoreAppendsPageTwoThenEnds_backToTopShowsAndScrollsUp() throws Exception {
        assertEquals(View.GONE, pick.img_back_top.getVisibility());
        // Position 20 is one past the 20 loaded rows, so reaching it triggers load-more; page two
        // adds ten rows, giving 30, with goods 21 at row 20.
        pick.recyclerView.scrollToPosition(20);
        assertTrue(until(() -> goodsIds().size() == 30 && goodsIds().get(20).equals("21")));
        assertEquals(View.VISIBLE, pick.img_back_top.getVisibility());
        // A further scroll asks for page three; the list then shows load_end and stays at 30 rows,
        // so that page added nothing.
        pick.recyclerView.scrollToPosition(30);
        assertTrue(until(() -> texts(pick.recyclerView).contains(activity.getString(R.string.load_end))));
        assertEquals(30, pick.goodsAdapter.getData().size());

        pick.img_back_top.performClick();
        // Idling lets the scroll to the top run before the first visible position and the button's
        // visibility are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, pick.goodsLayoutManager.findFirstVisibleItemPosition());
        assertEquals(View.GONE, pick.img_back_top.getVisibility());
    }

    @Test
    public void pullToRefreshClearsTheSelectionAndShowsTheNextBatch() throws Exception {
        pick.rec_filter_list.getChildAt(2).performClick();
        assertTrue(until(() -> goodsIds().equals(Arrays.asList("3", "7"))));
        pick.refreshLayout.autoRefresh();
        // a pull asks for the next batch: page 2 of the whole list, the seed's oldest goods
        assertTrue(until(() -> ((CheckedTextView) pick.rec_filter_list.getChildAt(0)).isChecked()
                && goodsIds().equals(Arrays.asList("21", "22", "23", "24", "25", "26", "27", "28", "29", "30"))
                && texts(pick.recyclerView).contains("眼影盘 十二色")));
    }

    @Test
    public void moreLikeCollectsAtTheBackend_shareReachesTheShareService_anchorNameOpensTheAnchorPage() throws Exception {
        View first = pick.recyclerView.getChildAt(0);
        first.findViewById(R.id.img_more).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.layout_like).performClick();
        // The like is first seen at the backend under the test phone; the wait on isCollect then
        // shows the row's own goods object was updated too.
        assertTrue(until(() -> Backend.held("collect", PHONE).contains("1")));
        assertTrue(until(() -> pick.goodsAdapter.getData().get(0).getGoods().getIsCollect() == 1));

        pick.recyclerView.getChildAt(0).findViewById(R.id.img_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_share).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ShareDialog dialog = (ShareDialog) activity.getSupportFragmentManager().findFragmentByTag("ShareDialogFragment");
        GridView channels = dialog.getView().findViewById(com.meltaria.lib_share.R.id.grid_pop_share);
        assertEquals(3, channels.getAdapter().getCount());
        // Position 1 is the second of the three channels; the share call writes its parameters
        // under the UMShare log tag, which the next lines read.
        channels.performItemClick(null, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String shared = ShadowLog.getLogsForTag("UMShare").get(0).msg;
        assertTrue(shared, shared.startsWith("WEIXIN web url=" + Backend.url() + "share/goods/tb1001 title=小雅推荐：保湿精华水 150ml"));
        // The share ends in a toast beginning 分享失败, so the logged request is what proves the URL
        // and title were built from goods tb1001.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));

        // The first row's anchor name opens the anchor page route, carrying uid 101 in the bundle.
        pick.recyclerView.getChildAt(0).findViewById(R.id.tv_anchor_name).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("combuydanceljyx://platform_anchor:8888/anchor_home", opened.getDataString());
        assertEquals("101", opened.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_UID));
    }
}
