/*
 * Shows the download-failed dialog, with the new version in the title, a fixed retry hint, and
 * cancel and retry buttons that run the listeners given by the caller. The update entity goes in
 * through newInstance as a fragment argument and is read back when the view is built. The
 * listeners must be set before the view is created, because they are attached only once, in
 * onCreateView.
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

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.R;
import com.meltaria.basekit.entity.AppUpdateEntity;

/**
 * 下载失败弹窗：取消 / 重试
 */
public class UpdateErrorDialog extends DialogFragment {

    private View.OnClickListener cancelClickListener;
    /**
     * The listeners live only in fields, not in the arguments, so a fragment recreated by the
     * system has them null and its buttons run nothing.
     */
    private View.OnClickListener confirmClickListener;

    public static UpdateErrorDialog newInstance(AppUpdateEntity entity) {
        UpdateErrorDialog dialog = new UpdateErrorDialog();
        Bundle args = new Bundle();
        // The entity is stored in the arguments, so it is kept when the system recreates the
        // fragment.
        args.putParcelable(BaseConfig.KEY_APP_UPDATE_ENTITY, entity);
        dialog.setArguments(args);
        return dialog;
    }

    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }

    public void setConfirmClickListener(View.OnClickListener confirmClickListener) {
        this.confirmClickListener = confirmClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basekit_update_dialog, container, false);
        // A missing entity gives a title that ends in "V" with no version after it.
        AppUpdateEntity entity = requireArguments().getParcelable(BaseConfig.KEY_APP_UPDATE_ENTITY);
        ((TextView) view.findViewById(R.id.update_title)).setText("更新失败 V" + (entity == null ? "" : entity.getVersion()));
        ((TextView) view.findViewById(R.id.update_content)).setText("新版本下载失败，请检查网络后重试");
        TextView cancel = view.findViewById(R.id.update_cancel);
        cancel.setText("取消");
        // A null listener is accepted and leaves the button without any click action.
        cancel.setOnClickListener(cancelClickListener);
        TextView confirm = view.findViewById(R.id.update_confirm);
        confirm.setText("重试");
        confirm.setOnClickListener(confirmClickListener);
        return view;
    }
}
