/*
 * Edits the user's profile. saveUserInfo sends one key-value pair and loadTags fetches the tag
 * list, each behind a loading view. The avatar path chains three steps: saveUserField asks for an
 * upload token, AvatarTokenSuccessCallback passes it to uploadImage, which uploads the file with
 * Qiniu, and AvatarUploadCallback then calls saveUserInfo with the key headImg and the uploaded
 * file name.
 */
package com.meltaria.plat_user_lib.page.personal.presenter;

import com.meltaria.basekit.base.mvp.BasePresenter;
import com.meltaria.basekit.entity.base.UserQiNiuTokenEntity;
import com.meltaria.lib_qiniu.QiniuUploader;
import com.meltaria.plat_user_lib.page.personal.contract.UserInfoContract;
import com.meltaria.plat_user_lib.page.personal.model.UserInfoApi;

import java.util.HashMap;
import org.jetbrains.annotations.NotNull;

public class ProfileEditPresenter extends BasePresenter<UserInfoContract.IView>
        implements UserInfoContract.IPresenter {
    private UserInfoApi model = new UserInfoApi();

    @Override
    public void saveUserInfo(@NotNull String key, @NotNull Object value) {
        getView().showLoading("");
        // A new single-entry map is built on each call, so each save sends exactly one field.
        HashMap<String, Object> infoMap = new HashMap<>();
        infoMap.put(key, value);
        model.saveUserInfo(infoMap)
                .as(getView().bindLifecycle())
                .subscribe(new ProfileFieldSuccessCallback(this, key, value), new ProfileFieldErrorCallback(this));
    }

    @Override
    public void loadTags() {
        getView().showLoading("");
        model.loadTags()
                .as(getView().bindLifecycle())
                .subscribe(new TagListSuccessCallback(this), new TagListErrorCallback(this));
    }

    @Override
    public void saveUserField(@NotNull String name, @NotNull String key) {
        getView().showLoading("");
        // The name argument goes to the token request, while key is passed on as the local file
        // path that uploadImage later uploads.
        model.getQiniuToken(name)
                .as(getView().bindLifecycle())
                .subscribe(new AvatarTokenSuccessCallback(this, key), new AvatarTokenErrorCallback(this));
    }

    // Uploads the local file to Qiniu under the file name handed out with the token
    void uploadImage(String oldFilePath, UserQiNiuTokenEntity data) {
        // A null token entity shows a retry toast and stops; the loading view was already hidden
        // by the token callback.
        if (data == null) {
            getView().showToast("获取token失败，请重试");
            return;
        }
        getView().showLoading("");
        String fileName = data.getFile_name();
        String token = data.getToken();
        // The server's file name gets a .jpg suffix: a file_name of abc is uploaded as abc.jpg.
        QiniuUploader.getInstance().uploadFilePath(oldFilePath, fileName + ".jpg", token, new AvatarUploadCallback(this));
    }
}
