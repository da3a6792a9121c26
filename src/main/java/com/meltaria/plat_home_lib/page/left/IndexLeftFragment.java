/*
 * Shows the logged-in user's profile in the home drawer and opens user pages from its rows. Every
 * resume and every drawer opening call refreshUserInfo, which asks the presenter for fresh user
 * info when logged in. The presenter's callbacks then call showUserInfo, which saves the entity to
 * the session and redraws from the saved user. IndexLeftFragment_ViewBinding fills the view fields
 * and sends row clicks to the intent methods here.
 */
package com.meltaria.plat_home_lib.page.left;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.base.mvp.BaseMvpFragment;
import com.meltaria.basekit.entity.user.UserBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.imageloader.fresco.FrescoLoader;
import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.ResultCallback;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.page.index.IndexActivity;

public class IndexLeftFragment extends BaseMvpFragment<IndexLeftPresenter> implements IndexLeftContract.UserInfoView, ResultCallback {
    @BindView(R.id.img_user_icon)
    SuperDraweeView img_user_icon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tv_user_name;
    @BindView(R.id.img_user_gender)
    AppCompatImageView img_user_gender;
    @BindView(R.id.tv_user_lab)
    AppCompatTextView tv_user_lab;

    /**
     * Set by casting getActivity, so this fragment must be hosted by an IndexActivity;
     * refreshUserInfo uses it to close the drawer.
     */
    private IndexActivity activity;

    @Override
    protected IndexLeftPresenter createPresenter() {
        return new IndexLeftPresenter();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (IndexActivity) getActivity();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_index_left;
    }

    @Override
    protected void initViews(View rootView) {
        // The first draw uses the user already stored in the session, before any network refresh
        // finishes.
        updateUserInfo();
    }

    public void refreshUserInfo() {
        if (UserSession.getInstance().isLogin()) {
            getPresenter().loadUserInfo(getActivity().getApplicationContext());
        } else {
            activity.toggleDrawer(false);
        }
    }

    /**
     * Resume
     */
    @Override
    public void onResume() {
        super.onResume();
        // Because refreshing happens here as well as on drawer open, coming back from any page
        // opened by this fragment requests the user info again.
        refreshUserInfo();
    }

    // 事件开始
    @OnClick({3313})
    void intentUserSetting() {
        SchemeNavigator.openBuiltUrl(getActivity(), "platform_user", "/user_userinfo");
    }

    @OnClick({3321})
    void intentUserCollect() {
        SchemeNavigator.openBuiltUrl(getActivity(), "platform_user", "/user_mycollect");
    }

    @OnClick({3322})
    void intentUserFocus() {
        SchemeNavigator.openBuiltUrl(getActivity(), "platform_user", "/user_myfollow");
    }

    @OnClick({3328})
    void intentUserServer() {
        // The feedback page opens as an H5 page; its title and address travel in the extras under
        // the x5_jump_title and x5_jump_url keys.
        Bundle extras = new Bundle();
        extras.putString("x5_jump_title", "在线反馈");
        extras.putString("x5_jump_url", "https://feedback.example/im_client/?web_plugin_id=YOUR_WEB_PLUGIN_ID");
        SchemeNavigator.openH5Page(getActivity(), 1, extras);
    }

    @OnClick({3329})
    void intentSetting() {
        SchemeNavigator.openUserSettings(getActivity(), null);
    }
    // 事件结束

    private void updateUserInfo() {
        // With no stored user, the method returns without touching the views, so they keep what
        // they showed before.
        UserBean user = UserSession.getInstance().getUser(getActivity());
        if (user != null) {
            FrescoLoader.loadImage(user.getAvatar(), img_user_icon);
            // An empty nickname falls back to the phone number masked by NumberUtil, and an empty
            // signature falls back to a fixed prompt text.
            if (TextUtils.isEmpty(user.getNickname())) {
                tv_user_name.setText(NumberUtil.maskPhoneNumber(user.getPhone()));
            } else {
                tv_user_name.setText(user.getNickname());
            }
            if (TextUtils.isEmpty(user.getSignature())) {
                tv_user_lab.setText("写一句简介吧～");
            } else {
                tv_user_lab.setText(user.getSignature());
            }
            // Sex 0 shows the female icon, 2 hides the icon, and any other value shows the male
            // icon.
            switch (user.getSex()) {
                case 0:
                    img_user_gender.setVisibility(View.VISIBLE);
                    GlideLoader.loadResourceId(getActivity(), R.drawable.icon_gender_female, img_user_gender);
                    break;
                case 2:
                    img_user_gender.setVisibility(View.GONE);
                    break;
                default:
                    img_user_gender.setVisibility(View.VISIBLE);
                    GlideLoader.loadResourceId(getActivity(), R.drawable.icon_gender_man, img_user_gender);
                    break;
            }
        }
    }

    public static IndexLeftFragment newInstance() {
        Bundle args = new Bundle();
        IndexLeftFragment fragment = new IndexLeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onError(Throwable e) {
        // UserInfoErrorCallback passes no Throwable: it calls this for a network error.
        showToast("网络错误，请重试");
    }

    /********************************************************
     ----->>>         ResultCallback   IMPL             <<<-----
     ********************************************************/
    @Override
    public void onResult(Boolean result) {
    }

    /********************************************************
     ----->>>         I USER INFO IMPL             <<<-----
     ********************************************************/
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showToast(String message) {
        ToastUtils.show("" + message);
    }

    @Override
    public void showUserInfo(UserInfoResponseEntity entity) {
        if (entity != null) {
            // The save must come first, because updateUserInfo reads the user back from the
            // session and not from the entity.
            UserSession.getInstance().saveUserInfo(getActivity(), entity);
            updateUserInfo();
        }
    }
}
