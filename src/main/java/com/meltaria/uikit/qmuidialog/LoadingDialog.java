package com.meltaria.uikit.qmuidialog;

import android.content.Context;

/**
 * Tip dialog that shows the loading spinner.
 */
public class LoadingDialog extends QMUITipDialog {

    public LoadingDialog(Context context) {
        super(context);
        new Builder(context).setIconType(Builder.ICON_TYPE_LOADING).setupContent(this);
    }
}
