/*
 * Runs the account settings screen, which fills rows for phone, password, push notifications,
 * cache size, auto-play, Taobao authorization and app version, and wires each row to its action.
 * initView sets up the top bar. initData then reads session and preference state, attaches the
 * listeners and asks the presenter for setting data, and updateVersionInfo compares the installed
 * version against the stored update entity. Each onResume re-reads the system notification state
 * and asks the presenter for user info and authorization status, whose answers come back through
 * showUserInfo and showBindStatus. Logout posts a stat event, clears the session, posts a sticky
 * event and opens the home page.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.entity.AppUpdateEntity;
import com.meltaria.basekit.entity.base.AppProfile;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.user.UserInfoResponseEntity;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.CacheCleanUtil;
import com.meltaria.basekit.utinity.common.PreferenceUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.basekit.utinity.notification.NotificationUtils;
import com.meltaria.lib_alibc.AliManager;
import com.meltaria.netkit.update.UpdateManager;
import com.meltaria.netkit.update.version.VersionUtils;
import com.meltaria.plat_user_lib.R;
import com.meltaria.plat_user_lib.R2;
import com.meltaria.plat_user_lib.page.personal.contract.PersonalInfoContract;
import com.meltaria.plat_user_lib.page.personal.presenter.UserInfoPresenter;
import com.meltaria.uikit.layout.CornerLinearLayout;
import com.meltaria.uikit.switchbutton.SwitchButton;
import com.meltaria.uikit.topbar.QMUITopBar;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserPersonalSettingActivity extends BaseMvpActivity<UserInfoPresenter>
    implements PersonalInfoContract.View2 {
  public static final String EXTRA_PARAM = "intent_param";
  public static final String EXTRA_PARAM1 = "intent_param1";
  /**
   * Set by parseIntent from the EXTRA_PARAM and EXTRA_PARAM1 extras that newIntent packs.
   */
  private int intParam = 0;
  private Bundle bundle;
  /**
   * Stays empty until initData copies the logged-in user's phone number here.
   */
  private String phone = "";

  @BindView(R2.id.top_bar)
  QMUITopBar topBar;

  @BindView(R2.id.user_personal_setting_linear_phone)
  LinearLayout user_personal_setting_linear_phone;

  @BindView(R2.id.user_personal_setting_tv_phone)
  AppCompatTextView user_personal_setting_tv_phone;

  @BindView(R2.id.user_personal_setting_linear_pass)
  LinearLayout user_personal_setting_linear_pass;

  @BindView(R2.id.user_personal_setting_tv_pass)
  AppCompatTextView user_personal_setting_tv_pass;

  @BindView(R2.id.user_personal_setting_linear_push)
  LinearLayout user_personal_setting_linear_push;

  @BindView(R2.id.user_personal_setting_switch_btn_push)
  SwitchButton user_personal_setting_switch_btn_push;

  @BindView(R2.id.user_personal_setting_linear_clean_cache)
  LinearLayout user_personal_setting_linear_clean_cache;

  @BindView(R2.id.user_personal_setting_tv_cache)
  AppCompatTextView user_personal_setting_tv_cache;

  @BindView(R2.id.user_personal_setting_linear_auth)
  LinearLayout user_personal_setting_linear_auth;

  @BindView(R2.id.user_personal_setting_tv_auth)
  AppCompatTextView user_personal_setting_tv_auth;

  @BindView(R2.id.user_personal_setting_linear_video_play)
  LinearLayout user_personal_setting_linear_video_play;

  @BindView(R2.id.user_personal_setting_switch_btn_video_play)
  SwitchButton user_personal_setting_switch_btn_video_play;

  @BindView(R2.id.user_personal_setting_linear_check_update)
  LinearLayout user_personal_setting_linear_check_update;

  @BindView(R2.id.user_personal_setting_v_have_update)
  View user_personal_setting_v_have_update;

  @BindView(R2.id.user_personal_setting_tv_version_name)
  AppCompatTextView user_personal_setting_tv_version_name;

  @BindView(R2.id.user_personal_setting_linear_about_us)
  LinearLayout user_personal_setting_linear_about_us;

  @BindView(R2.id.user_personal_setting_layout_logout)
  CornerLinearLayout user_personal_setting_layout_logout;

  @BindView(R2.id.tv_dev)
  AppCompatTextView tv_dev;

  /**
   * Created with this activity and passed to the cache-clearing call on the clean-cache row.
   */
  private Handler handler = new CacheClearHandler(this);

  /** True while the push switch is being set from the system state rather than by the user. */
  private boolean refreshingPushSwitch = false;

  private void setListeners() {
    // 手机号
    user_personal_setting_linear_phone.setOnClickListener(new LoginClickListener(this));

    // 设置密码
    user_personal_setting_linear_pass.setOnClickListener(new SetPasswordClickListener(this));

    // 开启推送通知
    user_personal_setting_switch_btn_push.setOnCheckedChangeListener((buttonView, isChecked) -> {
      // refreshPushSwitch sets this flag around its setChecked calls, so state copied from the
      // system does not send the user to notification settings.
      if (refreshingPushSwitch) {
        return;
      }
      // A user toggle opens the system notification settings; the callback shows a toast only when
      // the switch was turned off.
      NotificationUtils
        .openNotificationSettings(getApplicationContext(), () -> {
          if (!isChecked) {
            showToast("已关闭");
          }
        });
    });

    // 自动播放
    user_personal_setting_switch_btn_video_play
        .setOnCheckedChangeListener(new AutoPlayCheckListener(this));

    // 清除缓存
    user_personal_setting_linear_clean_cache.setOnClickListener(
        view -> CacheCleanUtil.clearCache(getApplicationContext(), handler));

    // 淘宝授权
    user_personal_setting_linear_auth.setOnClickListener(new ClearCacheClickListener(this));

    // 检测更新
    user_personal_setting_linear_check_update.setOnClickListener(new CheckUpdateClickListener(this));

    // 关于我们
    user_personal_setting_linear_about_us.setOnClickListener(view -> {
      // The H5 page takes its title from a string resource, and its URL carries the installed
      // version name and version code as query parameters.
      Bundle bundle = new Bundle();
      bundle.putString(
          "x5_jump_title",
          getApplicationContext().getString(R.string.user_personal_setting_about_us));
      bundle.putString(
          "x5_jump_url",
          "http://app.example/#/AboutUs"
              + "?version=" + AppProfile.getInstance().getAppVersionName() + "&build=" + AppProfile.getInstance().getAppVersionCode());
      SchemeNavigator.openH5Page(
          getApplicationContext(), 1, bundle);
    });

    // 退出登录
    user_personal_setting_layout_logout.setOnClickListener(view -> {
      // The stat event reads user_id from the session, so it must be built before clearUserInfo
      // below runs.
      EventBusBean eventBean = new EventBusBean(90000);
      Map<String,String> params = new HashMap<>();
      params.put("userId",UserSession.getInstance().getUserInfo().getUser_id());
      eventBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Sitting_logout","退出登录",params));
      EventBus.getDefault().post(eventBean);
      UserSession.getInstance().clearUserInfo(getApplicationContext());
      // Posted sticky, so EventBus keeps it and also delivers it to subscribers that register
      // after this post.
      EventBusBean eventBusBean = new EventBusBean(10000);
      EventBus.getDefault().postSticky(eventBusBean);
      SchemeNavigator.openAppHome(this, null);
    });
  }

  final void updateVersionInfo() {
    // With no stored update entity, the label shows the installed version and the update dot is
    // hidden. Otherwise a compareVersion result of -1 shows the stored newer version with the dot,
    // and any other result (0 or 1) shows the installed one; an installed name of 2.0 gives the
    // label v2.0.
    AppUpdateEntity appUpdateEntity = UpdateManager.getInstance().getUpdateEntity();
    if (appUpdateEntity != null) {
      String latVersion = appUpdateEntity.getVersion();
      if (VersionUtils.compareVersion(
          AppProfile.getInstance().getAppVersionName(), latVersion)
          == -1) { // 当前版本小于需要更新的版本
        user_personal_setting_tv_version_name.setText("v" + latVersion);
        user_personal_setting_v_have_update.setVisibility(View.VISIBLE);
      } else {
        user_personal_setting_tv_version_name.setText(
            "v" + AppProfile.getInstance().getAppVersionName());
        user_personal_setting_v_have_update.setVisibility(View.GONE);
      }
    } else {
      user_personal_setting_v_have_update.setVisibility(View.GONE);
      user_personal_setting_tv_version_name.setText(
          "v" + AppProfile.getInstance().getAppVersionName());
    }
  }

  private void refreshPushSwitch(){
    // Copies the system notification permission onto the switch. It is called from initData and
    // again from onResume, so a change made in system settings shows when the user comes back.
    refreshingPushSwitch = true;
    if (NotificationUtils.isNotificationEnabled(getApplicationContext())) { // 返回true 打开状态，返回false 关闭状态
      user_personal_setting_switch_btn_push.setChecked(true);
    } else {
      user_personal_setting_switch_btn_push.setChecked(false);
    }
    refreshingPushSwitch = false;
  }

  private void initData() {
    // The phone and password rows keep their layout defaults when nobody is logged in.
    if (UserSession.getInstance().isLogin()) {
      phone = UserSession.getInstance().getUserInfo().getPhone();
      // NumberUtil masks the number first, and the masked number is shown with a +86 prefix.
      user_personal_setting_tv_phone.setText("+86 " + NumberUtil.maskPhoneNumber(phone));
      user_personal_setting_tv_pass.setText("修改密码");
    }

    // 开启推送通知
    refreshPushSwitch();

    user_personal_setting_tv_cache.setText(CacheCleanUtil.getCacheSize(getApplicationContext()));

    //自动播放
    int autoPlay = (Integer)PreferenceUtils.getPreference(getApplicationContext(), "XH_PREFERENCES", "preferences_key_auto_play",
        Integer.valueOf(0));
    user_personal_setting_switch_btn_video_play.setChecked(autoPlay == 1);

    // Listeners are attached after the initial setChecked on the auto-play switch, so setting that
    // starting value does not reach AutoPlayCheckListener.
    setListeners();
    getPresenter().loadSettingData(getApplicationContext());
  }

  @Override
  public void showNickname(String nickname) {
    // The nickname delivered by the presenter is handed to the TaobaoAuthCallback that receives
    // the result of AliManager's login.
    AliManager.getInstance().login(
        this,
        new TaobaoAuthCallback(this, nickname));
  }

  @Override
  protected void initView() {
    topBar
        .addLeftImageButton(R.mipmap.icon_common_bar_arrow_left_dark, R.id.qmui_topbar_item_left_menu1)
        .setOnClickListener(new CloseClickListener(this));
    topBar.setTitle(getApplicationContext().getResources().getString(R.string.user_index_mine_setting));

    // Every row listener except the init row's is attached inside initData, so none of those rows
    // respond before this call.
    initData();
    updateVersionInfo();
  }

  @Override
  public void onError(Throwable e) {
    hideLoading();
  }

  /**
   * The view binding's click listener on the init row leads here, and this opens the preference
   * setup screen.
   */
  @OnClick(R2.id.user_personal_setting_linear_init)
  void intFocus(){
    startActivity(UserPreferInitActivity.newIntent(getApplicationContext()));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    parseIntent(getIntent());
    // Each creation posts a stat event for this page built by StatEvents, after parseIntent has
    // stored the extras.
    EventBusBean eventBean = new EventBusBean(90000);
    eventBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Sitting_page","设置页面"));
    EventBus.getDefault().post(eventBean);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-read on each resume, because the push switch may have sent the user to system settings
    // that changed the permission.
    refreshPushSwitch();
    // The logout row appears, and user info is requested, only for a logged-in user. Authorization
    // status is requested either way, and its answer arrives in showBindStatus.
    if(getPresenter() != null){
      if(UserSession.getInstance().isLogin()){
        user_personal_setting_layout_logout.setVisibility(View.VISIBLE);
        getPresenter().requestUserInfo(getApplicationContext());
      }else{
        user_personal_setting_layout_logout.setVisibility(View.GONE);
      }
      getPresenter().requestAuthStatus(getApplicationContext());
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_personal_setting;
  }

  /**
   * Packs the two values under the keys that parseIntent reads back.
   */
  public static Intent newIntent(Context context, int params,Bundle bundle1) {
    Intent intent = new Intent(context, UserPersonalSettingActivity.class);
    intent.putExtra(EXTRA_PARAM, params);
    intent.putExtra(EXTRA_PARAM1,bundle1);
    return intent;
  }

  @Override
  protected UserInfoPresenter createPresenter() {
    return new UserInfoPresenter();
  }

  private void parseIntent(Intent intent) {
    // A null intent or a missing extra leaves the matching field at 0 or null.
    if (intent != null) {
      if (intent.hasExtra(EXTRA_PARAM)) {
        intParam = intent.getIntExtra(EXTRA_PARAM, 0);
      }

      if (intent.hasExtra(EXTRA_PARAM1)) {
        bundle = intent.getBundleExtra(EXTRA_PARAM1);
      }

    }
  }

  @Override
  public void showLoading(String message) {
  }

  @Override
  public void clearData() {
  }

  @Override
  public void hideLoading() {
  }

  @Override
  public void showToast(String message) {
    ToastUtils.show(message);
  }

  @Override
  public void showUserInfo(UserInfoResponseEntity userInfo) {
    // A null response leaves the saved session untouched.
    if(userInfo != null){
      UserSession.getInstance().saveUserInfo(getApplicationContext(),userInfo);
    }
  }

  @Override
  public void showBindStatus(boolean isBind) {
    // Only the auth row's text changes here; its click listener stays the same in both states.
    if(isBind){
      user_personal_setting_tv_auth.setText("已淘宝授权");
    }else{
      user_personal_setting_tv_auth.setText("去淘宝授权");
    }
  }
}
