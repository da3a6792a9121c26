// Stand-in for the hb dialog library (com.hb.dialog.myDialog, not served): only the members this app calls.
package com.hb.dialog.myDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, one text field and two buttons. The buttons only call their listeners:
 * the listener reads getResult() and dismisses the dialog when it is done.
 */
public class MyAlertInputDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private EditText editResult;
    private Button btnNeg;
    private Button btnPos;

    public MyAlertInputDialog(Context context) {
        this.context = context;
    }

    public MyAlertInputDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        root.setBackgroundColor(Color.WHITE);
        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTextSize(17);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle);
        editResult = new EditText(context);
        editResult.setSingleLine();
        root.addView(editResult);
        LinearLayout buttons = new LinearLayout(context);
        btnNeg = new Button(context);
        btnPos = new Button(context);
        btnNeg.setVisibility(View.GONE);
        btnPos.setVisibility(View.GONE);
        buttons.addView(btnNeg, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnPos, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(root);
        return this;
    }

    public MyAlertInputDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /** The field's hint. */
    public MyAlertInputDialog setEditText(String hint) {
        editResult.setHint(hint);
        return this;
    }

    public String getResult() {
        return editResult.getText().toString();
    }

    public MyAlertInputDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(text);
        btnPos.setVisibility(View.VISIBLE);
        btnPos.setOnClickListener(listener);
        return this;
    }

    public MyAlertInputDialog setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setVisibility(View.VISIBLE);
        btnNeg.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
