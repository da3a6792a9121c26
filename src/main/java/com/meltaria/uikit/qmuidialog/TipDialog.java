/*
 * Subclass of the tip dialog whose builder overrides setIconType and create to return the subclass
 * types, so new TipDialogBuilder(c).setIconType(1).create() yields a TipDialog.
 */
package com.meltaria.uikit.qmuidialog;

import android.content.Context;

/**
 * The QMUI tip dialog under the name TipDialog, built with TipDialogBuilder.
 */
public class TipDialog extends QMUITipDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public static class TipDialogBuilder extends QMUITipDialog.Builder {

        public TipDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public TipDialogBuilder setIconType(int iconType) {
            super.setIconType(iconType);
            return this;
        }

        @Override
        public TipDialog create() {
            return setupContent(new TipDialog(context));
        }
    }
}
