/*
 * Second step of the avatar upload. When the upload token arrives, it hides the loading view and
 * hands the stored file path and the token entity to uploadImage, which shows loading again and
 * starts the upload.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.UserQiNiuTokenEntity;
import com.meltaria.netkit.converter.ApiSuccessConsumer;

class AvatarTokenSuccessCallback extends ApiSuccessConsumer<BaseResult<UserQiNiuTokenEntity>> {
    final ProfileEditPresenter presenter;
    final String filePath;

    AvatarTokenSuccessCallback(ProfileEditPresenter presenter, String filePath) {
        this.presenter = presenter;
        this.filePath = filePath;
    }

    @Override
    protected void onSuccess(BaseResult<UserQiNiuTokenEntity> data) {
        presenter.getView().hideLoading();
        // getData() can be null here; uploadImage checks for that and shows a toast instead of
        // uploading.
        presenter.uploadImage(filePath, data.getData());
    }
}
