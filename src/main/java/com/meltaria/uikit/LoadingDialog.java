package com.meltaria.uikit;

import android.content.Context;

import com.meltaria.uikit.qmuidialog.QMUITipDialog;

/**
 * One loading dialog at a time: show replaces the one showing, dismiss closes it.
 */
public class LoadingDialog {
    private static QMUITipDialog dialog;

    public static void show(Context context, String msg) {
        dismiss();
        dialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
