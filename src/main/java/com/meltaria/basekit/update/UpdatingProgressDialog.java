/*
 * Shows download progress in the shared update dialog layout, hiding its button row and showing
 * its progress bar. newInstance stores the update entity in the arguments, and onCreateView reads
 * its version for the title. setProgress may run before the view exists: the value waits in a
 * field and onCreateView pushes it into the views, so an early update is not lost.
 */
package com.meltaria.basekit.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.R;
import com.meltaria.basekit.entity.AppUpdateEntity;

/**
 * 下载新版本的进度弹窗
 */
public class UpdatingProgressDialog extends DialogFragment {

    private int progress;
    private ProgressBar progressBar;
    private TextView progressText;

    public static UpdatingProgressDialog newInstance(AppUpdateEntity entity) {
        UpdatingProgressDialog dialog = new UpdatingProgressDialog();
        Bundle args = new Bundle();
        args.putParcelable(BaseConfig.KEY_APP_UPDATE_ENTITY, entity);
        dialog.setArguments(args);
        // Back presses and outside taps do not close the dialog; the owner has to dismiss it.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Views exist only after onCreateView; progressText is assigned just before progressBar,
        // so checking the bar covers both. For example, 42 sets the bar to 42 and the text to
        // "42%".
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basekit_update_dialog, container, false);
        AppUpdateEntity entity = requireArguments().getParcelable(BaseConfig.KEY_APP_UPDATE_ENTITY);
        ((TextView) view.findViewById(R.id.update_title)).setText("正在更新 V" + (entity == null ? "" : entity.getVersion()));
        view.findViewById(R.id.update_buttons).setVisibility(View.GONE);
        progressText = view.findViewById(R.id.update_content);
        progressBar = view.findViewById(R.id.update_progress);
        progressBar.setVisibility(View.VISIBLE);
        setProgress(progress);
        return view;
    }
}
