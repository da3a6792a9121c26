/*
 * Base class for the app's dialog fragments. show checks that the activity is still alive, then
 * commits a remove-then-add transaction. onCreateDialog builds and keeps a Dialog without a title,
 * onViewCreated clears the window background, and onDismiss forwards to an optional listener.
 * getDialog is overridden to return the kept Dialog, so getDialog and isShowing see null until
 * onCreateDialog has run.
 */
package com.meltaria.basekit.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 自定义弹窗基类
 */
public abstract class AnzoUiBaseDialogFragment extends DialogFragment {
    protected FragmentActivity activity;

    protected String title;

    protected Dialog dialog;

    protected DialogInterface.OnDismissListener dismissListener;

    public void show(FragmentActivity fragmentActivity) {
        // A finishing or destroyed activity cannot take the transaction, so the call returns
        // without showing anything.
        if (fragmentActivity == null || fragmentActivity.isFinishing()
                || fragmentActivity.isDestroyed())
            return;

        this.activity = fragmentActivity;
        // Every dialog shown through this method uses the same tag.
        showFragment(activity.getSupportFragmentManager(), "dialogFragment");
    }

    public void showFragment(FragmentManager manager, String tag) {
        //在每个add事务前增加一个remove事务, 防止连续的add
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this);
        transaction.add(this, tag);
        // Committing with state loss allowed avoids the exception thrown once the activity has
        // saved its state, but such a commit can be dropped if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        // Title removal has to be requested before the dialog's content is set, and that happens
        // later in the fragment lifecycle.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    @Override
    public Dialog getDialog() {
        // Returns the field filled in onCreateDialog instead of the superclass value, so a
        // subclass that calls this earlier gets null.
        return dialog;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {
        if (getDialog() != null)
            return getDialog().isShowing();
        else return false;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
