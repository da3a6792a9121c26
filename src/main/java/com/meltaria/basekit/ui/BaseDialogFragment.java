/*
 * Base dialog fragment that adds itself through a fragment transaction and keeps its own Dialog
 * reference. It strips the window title, gives the window a transparent background and forwards
 * dismissal to an optional listener. getDialog returns the dialog that onCreateDialog stored, so
 * it is null until the dialog is created.
 */
package com.meltaria.basekit.ui;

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

public abstract class BaseDialogFragment extends DialogFragment {
  protected FragmentActivity  activity;
  protected DialogInterface.OnDismissListener dismissListener;
  protected Dialog mDialog;
  protected String dialogTag;


  public void showInActivity(FragmentActivity activity) {
    // Does nothing for a null, finishing or destroyed activity. The tag is always
    // "dialogFragment", so setDialogTag has no effect on it.
    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
      this.activity = activity;
      showInManager(activity.getSupportFragmentManager(), "dialogFragment");
    }
  }



  @Override
  public Dialog getDialog() {
    return mDialog;
  }

  /**
   * set dialog tag
   *
   * @param dialogTag tag
   */
  public void setDialogTag(String dialogTag) {
    this.dialogTag = dialogTag;
  }

  

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    mDialog = super.onCreateDialog(savedInstanceState);

    // The title feature has to be requested before the dialog's content is set, which happens
    // later in the fragment lifecycle.
    mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    return mDialog;
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (dismissListener!=null){
      dismissListener.onDismiss(dialog);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // A transparent window background leaves the subclass layout to draw its own shape in place of
    // the default dialog frame.
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    
  }

  /**
   * get dialog tag
   */
  public String getDialogTag() {
    return dialogTag;
  }

  public boolean isDialogShowing() {
    if (getDialog() != null) {
      return getDialog().isShowing();
    }
    return false;
  }

  public void showInManager(FragmentManager fragmentManager, String tag) {
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Removing and then re-adding in one transaction takes out an instance that is already added
    // before it goes back under the tag. commitAllowingStateLoss lets this run after state is
    // saved, but the transaction is lost if that state is later restored.
    transaction.remove(this);
    transaction.add(this, tag);
    transaction.commitAllowingStateLoss();
  }

  public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }
}
