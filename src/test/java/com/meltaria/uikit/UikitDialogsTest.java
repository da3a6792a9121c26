package com.meltaria.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meltaria.uikit.dialog.BaseDialogFragment2;
import com.meltaria.uikit.qmuidialog.TipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UikitDialogsTest {
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void alertShowsOnlyTheSetPartsAndCallsItsButton() {
        BaseDialogFragment2 dialog = BaseDialogFragment2.newInstance();
        int[] clicks = {0};
        dialog.setTitle("确认删除全部历史记录？");
        dialog.setPosButton("确定", v -> clicks[0]++);
        dialog.show(activity.getSupportFragmentManager(), "alert");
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
        TipDialog tip = new TipDialog.TipDialogBuilder(activity).setIconType(1).create();
        tip.show();
        assertEquals(View.VISIBLE, tip.findViewById(R.id.tip_loading).getVisibility());
        assertEquals(View.GONE, tip.findViewById(R.id.tip_word).getVisibility());

        LoadingDialog.show(activity, "加载中");
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("加载中", ((TextView) shown.findViewById(R.id.tip_word)).getText().toString());
        LoadingDialog.dismiss();
        assertFalse(shown.isShowing());
    }
}
