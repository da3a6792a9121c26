/*
 * Shows the new-version dialog: a title with the version, the update notes, and cancel and
 * update-now buttons that run the listeners given by the caller. It uses the same layout as the
 * download-failed dialog. The entity and listeners are held only in fields, so they must be set
 * before the view is created, and they are not kept when the system recreates the fragment.
 */
package com.meltaria.basekit.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meltaria.basekit.R;
import com.meltaria.basekit.entity.AppUpdateEntity;

/**
 * 发现新版本弹窗：版本号、更新说明，取消 / 立即更新
 */
public class UpdateTipDialog extends DialogFragment {

    /**
     * Unlike the failed-download dialog, the entity is not put in the arguments, so a recreated
     * fragment shows a title ending in "V" and empty notes.
     */
    private AppUpdateEntity updateEntity;
    private View.OnClickListener closeClickListener;
    private View.OnClickListener updateClickListener;

    public static UpdateTipDialog newInstance() {
        return new UpdateTipDialog();
    }

    public void setUpdateEntity(AppUpdateEntity updateEntity) {
        this.updateEntity = updateEntity;
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    public void setUpdateClickListener(View.OnClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Uses the same layout and view ids as UpdateErrorDialog, so a change to that layout
        // affects both dialogs.
        View view = inflater.inflate(R.layout.basekit_update_dialog, container, false);
        ((TextView) view.findViewById(R.id.update_title)).setText("发现新版本 V" + (updateEntity == null ? "" : updateEntity.getVersion()));
        ((TextView) view.findViewById(R.id.update_content)).setText(updateEntity == null ? "" : updateEntity.getDesc_word());
        TextView cancel = view.findViewById(R.id.update_cancel);
        cancel.setText("取消");
        // The cancel button runs the close listener; when none was set it has no click action.
        cancel.setOnClickListener(closeClickListener);
        TextView confirm = view.findViewById(R.id.update_confirm);
        confirm.setText("立即更新");
        // The update listener is attached only here, so setting it after the view exists has no
        // effect on the shown button.
        confirm.setOnClickListener(updateClickListener);
        return view;
    }
}
