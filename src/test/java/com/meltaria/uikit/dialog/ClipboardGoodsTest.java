/*
 * Tests the clipboard goods flow against the Backend HTTP server started before each test. Each
 * test puts text on the clipboard and resumes SearchActivity, or launches the home screen through
 * HomeScreens. It then polls the fragment manager for the "ClipBoardGoodsDialogFragment" dialog
 * until it shows or a deadline passes. The backend looks the text up among its goods, and the
 * dialog shows the record it finds.
 */
package com.meltaria.uikit.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.R;
import com.meltaria.plat_home_lib.HomeScreens;
import com.meltaria.plat_home_lib.page.index.IndexActivity;
import com.meltaria.plat_search_lib.page.main.SearchActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/** Goods text on the clipboard when a base screen resumes (search, home) is searched at the backend and offered in the goods dialog. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardGoodsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept between resumeAndWait calls in one test. The first call builds the search screen from
     * its deep link, and later calls pause and resume it so the clipboard is checked again.
     */
    private ActivityController<SearchActivity> screen;

    @Before
    public void setUp() throws Exception {
        // Backend.start creates the server only while none is running and otherwise returns the
        // same URL, so calling it before every test is harmless.
        System.setProperty("app.backend.url", Backend.start());
    }

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private DialogFragment resumeAndWait(boolean dialogExpected) throws InterruptedException {
        if (screen == null) {
            screen = Robolectric.buildActivity(SearchActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("combuydanceljyx://platform_search:8888/goods_search_home"))).setup();
        } else {
            screen.pause().resume();
        }
        // Five seconds when a dialog is expected. When none is expected, the wait only shows that
        // nothing appeared within one second.
        long end = System.currentTimeMillis() + (dialogExpected ? 5000 : 1000);
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper clock forward 50 ms each round so delayed posts run, and
            // the sleep gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("ClipBoardGoodsDialogFragment");
            // The fragment must exist, have a dialog, and that dialog must be showing; a fragment
            // that is added but not yet shown keeps the loop going.
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) return dialog;
            Thread.sleep(20);
        }
        if (dialogExpected) fail("no goods dialog");
        return null;
    }

    @Test
    public void copiedGoodsShowTheDialogOnceAndItsButtonOpensTheDetails() throws Exception {
        copy("保湿精华水");
        DialogFragment dialog = resumeAndWait(true);
        // The copied text 保湿精华水 matches a backend goods record, and the dialog shows that record's
        // full title, 保湿精华水 150ml.
        assertEquals("保湿精华水 150ml", ((TextView) dialog.getDialog().findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("月销3200件", ((TextView) dialog.getDialog().findViewById(R.id.tv_sale_num)).getText().toString());

        dialog.getDialog().findViewById(R.id.tv_go_detail).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals("combuydanceljyx://platform_details:8888/goods_details_home", details.getDataString());
        // The details route gets the goods' shop id, tb1001, inside the BaseConfig bundle.
        assertEquals("tb1001", details.getBundleExtra(BaseConfig.KEY_BUNDLE).getString(BaseConfig.KEY_SHOP_ID));
        shadowOf(Looper.getMainLooper()).idle();
        // After the button opens the details, the dialog fragment is removed.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("ClipBoardGoodsDialogFragment"));

        copy("保湿精华水"); // the same text again: already offered
        assertNull(resumeAndWait(false));
    }

    @Test
    public void textTheBackendDoesNotFindShowsNoDialog() throws Exception {
        copy("没有这种商品");
        assertNull(resumeAndWait(false));
    }

    /** The home screen's own copy of the flow: a non-live goods' button converts it at the backend and hands the link to the trade SDK, which refuses. */
    @Test
    public void homeOffersCopiedGoodsAndConvertsOthersForTheTradeSdk() throws Exception {
        HomeScreens.logout();
        copy("牛奶");
        IndexActivity home = HomeScreens.launch();
        DialogFragment[] dialog = new DialogFragment[1];
        // The lambda stores the fragment it finds in dialog[0] as a side effect, because later
        // lines need it and a lambda can only write through an effectively final holder.
        assertTrue(HomeScreens.until(() -> (dialog[0] = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ClipBoardGoodsDialogFragment")) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing()));
        assertEquals("牛奶 24盒", ((TextView) dialog[0].getDialog().findViewById(R.id.tv_goods_title)).getText().toString());

        dialog[0].getDialog().findViewById(R.id.tv_go_detail).performClick();
        // Success shows only as an "AliManager" log line reporting openByAlibc failure, so the
        // test waits for that line.
        assertTrue(HomeScreens.until(() -> ShadowLog.getLogsForTag("AliManager").stream().anyMatch(log -> log.msg.contains("openByAlibc---onFailure"))));
        // No screen is started, because this goods goes to the trade SDK instead of the details
        // route.
        assertNull(shadowOf(home).getNextStartedActivity());
        HomeScreens.closeAll();
    }
}
