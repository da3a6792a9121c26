/*
 * Builds a small centred tip dialog from a single layout whose spinner and text views are shown or
 * hidden by the builder's settings. Builder collects an icon type and a tip word. create makes a
 * new dialog and passes it to setupContent, which sets the layout as its content and binds the two
 * views. Because setupContent is generic and protected, a subclass can run it on its own dialog
 * type.
 */
package com.meltaria.uikit.qmuidialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meltaria.uikit.R;

/**
 * Small dark tip box in the middle of the screen: a loading spinner (icon type 1) and/or a tip
 * word. TipDialog is the same dialog under its other name.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context, R.style.QMUI_TipDialog);
    }

    public static class Builder {
        public static final int ICON_TYPE_NOTHING = 0;
        public static final int ICON_TYPE_LOADING = 1;

        protected final Context context;
        /**
         * Only ICON_TYPE_LOADING shows the spinner; any other value hides it.
         */
        private int iconType = ICON_TYPE_NOTHING;
        private CharSequence tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            return setupContent(new QMUITipDialog(context));
        }

        /**
         * The type parameter lets a subclass's create return its own dialog type unchanged. Each
         * call sets the content view again, so call it once per dialog.
         */
        protected <D extends QMUITipDialog> D setupContent(D dialog) {
            dialog.setContentView(R.layout.qmui_tip_dialog_layout);
            dialog.findViewById(R.id.tip_loading)
                    .setVisibility(iconType == ICON_TYPE_LOADING ? View.VISIBLE : View.GONE);
            TextView wordView = dialog.findViewById(R.id.tip_word);
            wordView.setText(tipWord);
            // The word view is hidden for a null or empty tip word, so a dialog with only the
            // spinner shows no blank text line.
            wordView.setVisibility(TextUtils.isEmpty(tipWord) ? View.GONE : View.VISIBLE);
            return dialog;
        }
    }
}
