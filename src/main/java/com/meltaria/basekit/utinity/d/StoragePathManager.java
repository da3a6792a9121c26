package com.meltaria.basekit.utinity.d;

import android.content.Context;
import android.os.Environment;

import com.meltaria.basekit.base.mvp.BaseApplication;

import java.io.File;

/**
 * The app's own folders under its external files dir (or its files dir when there is none).
 * Every path returned ends with "/" and exists.
 */
public class StoragePathManager {

    private static final StoragePathManager INSTANCE = new StoragePathManager();

    public static StoragePathManager getInstance() {
        return INSTANCE;
    }

    public String getDownloadDir() {
        return getDirPath(Environment.DIRECTORY_DOWNLOADS);
    }

    public String getDirPath(String dirPath) {
        Context context = BaseApplication.getContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, dirPath == null ? "" : dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
