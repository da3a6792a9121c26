/*
 * Robolectric tests of the uikit dialogs, each shown in a plain AppCompatActivity. Fragment
 * dialogs are shown through the activity's fragment manager, then the main looper is idled so the
 * transaction commits and getView is no longer null. After that the tests check which parts are
 * visible and fire the click listeners. The last test uses its own activity controller so it can
 * recreate the activity.
 */
package com.meltaria.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.uikit.dialog.BaseDialogFragment2;
import com.meltaria.uikit.dialog.DialogUserPermissionFragment;
import com.meltaria.uikit.dialog.GoodsDialogFragment;
import com.meltaria.uikit.dialog.UserPermissionDialogFragment;
import com.meltaria.uikit.qmuidialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UikitDialogsTest {
    /**
     * JUnit creates a new instance for every test method, so each test gets a fresh resumed
     * activity from this initializer.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void alertShowsOnlyTheSetPartsAndCallsItsButton() {
        // Only the title and the positive button are set. The other parts must stay hidden rather
        // than show empty.
        BaseDialogFragment2 dialog = BaseDialogFragment2.newInstance();
        int[] clicks = {0};
        dialog.setTitle("确认删除全部历史记录？");
        dialog.setPosButton("确定", v -> clicks[0]++);
        dialog.show(activity.getSupportFragmentManager(), "alert");
        // show() commits the fragment transaction asynchronously; without this idle, getView()
        // would still be null.
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("确认删除全部历史记录？", ((TextView) root.findViewById(R.id.view_dialog_tv_title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.view_dialog_tv_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_dialog_img_remind).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_dialog_btn_neg).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_dialog_btn_close).getVisibility());
        root.findViewById(R.id.view_dialog_btn_pos).performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void loadingDialogsShowTheSpinnerAndMessage() {
        // TipDialog is a plain Dialog, so show() is synchronous and the views can be read without
        // idling.
        TipDialog tip = new TipDialog.TipDialogBuilder(activity).setIconType(1).create();
        tip.show();
        assertEquals(View.VISIBLE, tip.findViewById(R.id.tip_loading).getVisibility());
        assertEquals(View.GONE, tip.findViewById(R.id.tip_word).getVisibility());

        // LoadingDialog is driven through static calls. ShadowDialog.getLatestDialog picks up the
        // dialog it created so the static dismiss can be checked against that same dialog.
        LoadingDialog.show(activity, "加载中");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("加载中", ((TextView) shown.findViewById(R.id.tip_word)).getText().toString());
        LoadingDialog.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void goodsDialogShowsTheGoodsAndGoesToDetail() {
        BaseGoods goods = new BaseGoods();
        goods.setTitle("保湿面霜");
        goods.setPrice("59.9");
        goods.setSales(120);
        GoodsDialogFragment dialog = GoodsDialogFragment.newInstance(goods);
        int[] clicks = {0};
        dialog.setGoDetailListener(v -> clicks[0]++);
        // Uses the tag that the clipboard flow looks the dialog up by.
        dialog.showInManager(activity.getSupportFragmentManager(), "ClipBoardGoodsDialogFragment");
        shadowOf(Looper.getMainLooper()).idle();

        View root = dialog.getView();
        assertEquals("保湿面霜", ((TextView) root.findViewById(com.meltaria.basekit.R.id.tv_goods_title)).getText().toString());
        assertEquals("59.9", ((TextView) root.findViewById(com.meltaria.basekit.R.id.tv_price)).getText().toString());
        // The integer sales of 120 appears inside the text 月销…件.
        assertEquals("月销120件", ((TextView) root.findViewById(com.meltaria.basekit.R.id.tv_sale_num)).getText().toString());
        root.findViewById(com.meltaria.basekit.R.id.tv_go_detail).performClick();
        assertEquals(1, clicks[0]);
    }

    @Test
    public void permissionDialogLinksOpenTheAgreementPage() {
        UserPermissionDialogFragment dialog = UserPermissionDialogFragment.newInstance();
        int[] agreed = {0};
        dialog.setPosListener(v -> agreed[0]++);
        dialog.show(activity.getSupportFragmentManager(), "permission");
        shadowOf(Looper.getMainLooper()).idle();

        TextView content = dialog.getView().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The content text must carry exactly two clickable links, and the first must cover
        // 《用户协议》.
        assertEquals(2, links.length);
        assertEquals("《用户协议》", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        links[0].onClick(content);
        // Clicking the link starts the /h5 route with the page URL in the x5_intent_bundle extra,
        // the bundle WebActivity reads.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("/h5", opened.getData().getPath());
        assertTrue(opened.getBundleExtra("x5_intent_bundle").getString("x5_jump_url").endsWith("/#/agreement2"));
        dialog.getView().findViewById(R.id.tv_pos).performClick();
        assertEquals(1, agreed[0]);
    }

    /** Recreation restores a permission dialog without its listeners, so the dialog closes. */
    @Test
    public void permissionDialogsCloseWhenRecreated() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        // Two different permission dialog classes are shown under separate tags, so both are
        // checked after recreation.
        UserPermissionDialogFragment.newInstance().show(controller.get().getSupportFragmentManager(), "permission");
        DialogUserPermissionFragment.newInstance().show(controller.get().getSupportFragmentManager(), "permission2");
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one, and the fragment manager restores
        // saved fragments into it.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        assertNull(fragments.findFragmentByTag("permission"));
        assertNull(fragments.findFragmentByTag("permission2"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
