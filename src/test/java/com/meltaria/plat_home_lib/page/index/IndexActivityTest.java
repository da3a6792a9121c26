/*
 * Checks the home activity itself: what the launcher intent opens, the side drawer for a logged-in
 * user, and the page a push-click bundle opens. setUp starts the Backend and clears any saved
 * session, so a test has a user only where it calls login; tearDown destroys the activities opened
 * through HomeScreens.
 */
package com.meltaria.plat_home_lib.page.index;

import static com.meltaria.plat_home_lib.HomeScreens.backend;
import static com.meltaria.plat_home_lib.HomeScreens.context;
import static com.meltaria.plat_home_lib.HomeScreens.launch;
import static com.meltaria.plat_home_lib.HomeScreens.login;
import static com.meltaria.plat_home_lib.HomeScreens.logout;
import static com.meltaria.plat_home_lib.HomeScreens.texts;
import static com.meltaria.plat_home_lib.HomeScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.GravityCompat;

import backend.Backend;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.base.PushJumpBean;
import com.meltaria.plat_home_lib.HomeScreens;
import com.meltaria.plat_home_lib.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Before
    public void setUp() throws Exception {
        backend();
        logout();
    }

    @After
    public void tearDown() {
        HomeScreens.closeAll();
    }

    @Test
    public void launchIntentOpensHomeWithItsTabs() throws Exception {
        IndexActivity activity = launch();
        // The three tab labels fill in only after the main looper runs, so they are awaited
        // together rather than read right after launch.
        assertTrue(until(() -> texts(activity.findViewById(R.id.layout_content)).containsAll(
                java.util.Arrays.asList("精选", "关注", "首页"))));
        // the screens' stat events (code 90000) reach the stats endpoint
        assertTrue(until(() -> Backend.points().toString().contains("Home_page")));
    }

    @Test
    public void drawerShowsTheUserAndItsEntriesOpenTheirScreens() throws Exception {
        login("13800000011");
        IndexActivity activity = launch();
        // img_left opens the drawer from the start edge; the wait below drives its slide to the
        // end.
        activity.findViewById(R.id.img_left).performClick();
        // Robolectric draws no frames: the drawer's slide advances through computeScroll
        assertTrue(until(() -> {
            activity.drawerLayout.computeScroll();
            return activity.drawerLayout.isDrawerOpen(GravityCompat.START)
                    && texts(activity.findViewById(R.id.fl_left)).contains("138****0011");
        }));

        activity.findViewById(R.id.linear_collect).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("combuydanceljyx://platform_user:8888/user_mycollect", opened.getDataString());
        // A non-empty query shows that some activity in the test's merged manifest answers the
        // collect route, not only that an intent was started.
        assertFalse(context().getPackageManager().queryIntentActivities(opened, 0).isEmpty());
    }

    @Test
    public void pushClickExtrasOpenTheirPageOnce() throws Exception {
        PushJumpBean jump = new PushJumpBean();
        jump.setAnchorId("102");
        Bundle bundle = new Bundle();
        // Jump type 1001 with an anchor id in the bean makes the home open that anchor's page
        // while it is being created, without any click.
        bundle.putString(BaseConfig.JUMP_TYPE_KEY, "1001");
        bundle.putSerializable(BaseConfig.JUMP_BEAN_KEY, jump);
        Intent intent = new Intent(context(), IndexActivity.class).putExtra(BaseConfig.KEY_BUNDLE, bundle);
        IndexActivity activity = HomeScreens.open(IndexActivity.class, intent);

        // getNextStartedActivity removes the intent it returns, so this start cannot satisfy the
        // null check after the recreation.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("combuydanceljyx://platform_anchor:8888/anchor_home", opened.getDataString());
        assertEquals("102", opened.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_UID));

        // a rotation recreates the home with its intent: the pushed page does not open again
        activity.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
