/*
 * Drives the focus tab of the launched home screen against the test Backend and checks what its
 * list holds with and without a session. openFocusTab reaches the tab through the home fragment's
 * pager and keeps it in a field that shown and the assertions read. Each check waits with until,
 * since the list fills only after the main looper has handled the backend's replies.
 */
package com.meltaria.plat_home_lib.page.home;

import static com.meltaria.plat_home_lib.HomeScreens.backend;
import static com.meltaria.plat_home_lib.HomeScreens.call;
import static com.meltaria.plat_home_lib.HomeScreens.launch;
import static com.meltaria.plat_home_lib.HomeScreens.login;
import static com.meltaria.plat_home_lib.HomeScreens.logout;
import static com.meltaria.plat_home_lib.HomeScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.meltaria.plat_home_lib.HomeScreens;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.adapter.HomeFocusAdapter;
import com.meltaria.plat_home_lib.page.index.IndexActivity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeFocusFragmentTest {
    private HomeFocusFragment focus;

    @Before
    public void setUp() throws Exception {
        backend();
    }

    @After
    public void tearDown() {
        HomeScreens.closeAll();
    }

    private void openFocusTab() throws Exception {
        IndexActivity activity = launch();
        IndexHomeFragment home = (IndexHomeFragment) activity.getSupportFragmentManager().findFragmentByTag("home");
        home.getViewPager().setCurrentItem(1);
        // The cast assumes the child fragment manager lists the focus page at index 1, matching
        // pager item 1; another order throws ClassCastException here.
        focus = (HomeFocusFragment) home.getChildFragmentManager().getFragments().get(1);
    }

    /** Item types and goods ids of the focus list, e.g. "4:1". */
    private List<String> shown() {
        // Each entry joins item type and goods id with a colon; an item without goods gives an
        // empty id, as in "3:".
        return ((HomeFocusAdapter) focus.recyclerView.getAdapter()).getData().stream()
                .map(i -> i.getItemType() + ":" + (i.getGoods() == null ? "" : i.getGoods().getId()))
                .collect(Collectors.toList());
    }

    @Test
    public void loggedOutShowsAnchorsAndRecommendedGoods() throws Exception {
        logout();
        openFocusTab();
        // Logged out, the list is one type 3 item for goods 1 followed by type 4 goods, while the
        // separate anchor row holds four anchors.
        assertTrue(until(() -> shown().equals(Arrays.asList("3:1", "4:1", "4:4", "4:8"))));
        assertEquals(4, focus.rec_anchor_list.getAdapter().getItemCount());
    }

    @Test
    public void loggedInShowsFollowedAnchorsGoods_pullToRefreshShowsTheNewContentNotice() throws Exception {
        String token = login("13800000031");
        // The follow is made at the backend before the screen opens, so the first load already
        // lists that anchor's goods, all of item type 1.
        call("api/live/customer/follow", token, "anchorIds=103&status=1");
        openFocusTab();
        assertTrue(until(() -> shown().equals(Arrays.asList("1:6", "1:7", "1:13", "1:18", "1:23", "1:28"))));

        focus.refreshLayout.autoRefresh();
        assertTrue(until(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null));
        // The notice is a toast with its own view, so its text is read from toast_tv inside that
        // view; here it reads 0.
        assertEquals("0", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString());
    }
}
