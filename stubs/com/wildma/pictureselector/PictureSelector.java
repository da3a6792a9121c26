/*
 * Stand-in for the PictureSelector library (com.wildma.pictureselector), which is not on the
 * registry: create(activity, requestCode).selectPicture(cut) opens the system gallery through
 * PictureSelectActivity, whose result carries a PictureBean under PICTURE_RESULT.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {
    public static final int SELECT_REQUEST_CODE = 0x15;
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Cropping is not offered by this stand-in: the picture comes back uncut, as its URI. */
    public void selectPicture(boolean cut) {
        activity.startActivityForResult(new Intent(activity, PictureSelectActivity.class), requestCode);
    }
}
