package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.lib_qiniu.QiniuUploadCallback;

/**
 * Final step of the avatar upload. Both failure kinds show the same retry toast. On success the
 * uploaded file's key is saved as the avatar.
 */
class AvatarUploadCallback implements QiniuUploadCallback {
    final ProfileEditPresenter presenter;

    AvatarUploadCallback(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(String msg, String filename) {
        presenter.getView().hideLoading();
        presenter.getView().showToast("头像上传失败，请重试");
    }

    @Override
    public void onTokenFailure(String msg) {
        presenter.getView().hideLoading();
        presenter.getView().showToast("头像上传失败，请重试");
    }

    @Override
    public void onSuccess(String filename) {
        presenter.getView().hideLoading();
        presenter.saveUserInfo("headImg", filename);
    }

    /**
     * Progress and token events from the uploader are ignored.
     */
    @Override
    public void onProgress(double percent) {
    }

    @Override
    public void onTokenCancel(String msg) {
    }

    @Override
    public void onTokenSuccess(String msg) {
    }
}
