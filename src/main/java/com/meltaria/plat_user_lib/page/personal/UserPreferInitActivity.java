/*
 * Shows a three-column grid of anchors to follow, loaded through FocusAnchorPresenter when the
 * views are set up. showAnchors marks every loaded anchor as selected, enables the next-step
 * button and appends three extra entries. submitAnchors joins the ids of the selected anchors and
 * asks the presenter to follow them. showFollowResult shows the server message, posts a stat event
 * and a second event with a true flag, then finishes the screen. A skip view is added to the top
 * bar in initView.
 */
package com.meltaria.plat_user_lib.page.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.entity.base.BaseResult;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.user.UserFocusAnchorListBean;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.basekit.utinity.format.FormatUtils;
import com.meltaria.plat_user_lib.R;
import com.meltaria.plat_user_lib.R2;
import com.meltaria.plat_user_lib.adapter.FocusAnchorAdapter;
import com.meltaria.plat_user_lib.page.personal.contract.FocusAnchorContract;
import com.meltaria.plat_user_lib.page.personal.presenter.FocusAnchorPresenter;
import com.meltaria.plat_user_lib.view.UserRightView;
import com.meltaria.uikit.LoadingView;
import com.meltaria.uikit.dialog.BaseDialogFragment2;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.qmuidialog.TipDialog;
import com.meltaria.uikit.topbar.QMUITopBar;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UserPreferInitActivity extends BaseMvpActivity<FocusAnchorPresenter>
    implements FocusAnchorContract.View2 {
  /**
   * Replaced by showAnchors with the same list that is handed to the adapter, so submitAnchors
   * walks the entries on screen.
   */
  List<UserFocusAnchorListBean> anchors = new ArrayList<>();
  /**
   * When positive, it is the upper limit used by updateNextButton; at 0, the button needs only one
   * anchor.
   */
  int anchorCount = 0;
  FocusAnchorAdapter adapter;
  /**
   * Holds the comma-joined ids of the last follow request, which are reused in the stat event of
   * showFollowResult.
   */
  private String followAnchor;
  private BaseDialogFragment2 loadingDialog;
  private TipDialog tipDialog;
  private UserRightView skipView;

  @BindView(R2.id.top_bar)
  QMUITopBar topBar;

  @BindView(R2.id.user_prefer_init_rec_list)
  RecyclerView user_prefer_init_rec_list;

  @BindView(R2.id.user_prefer_init_btn_loading)
  LoadingView user_prefer_init_btn_loading;

  @BindView(R2.id.user_prefer_init_btn_next_step)
  LinearLayout user_prefer_init_btn_next_step;

  @BindView(R2.id.user_prefer_init_tv_next_step)
  AppCompatTextView user_prefer_init_tv_next_step;

  @BindView(R2.id.load_status_view)
  LoadStatusView loadStatusView;

  private GridLayoutManager layoutManager;

  private void setListeners(){
    // 下一步
    user_prefer_init_btn_next_step.setOnClickListener(new ConfirmClickListener(this));
  }

  /**
   * 关注已选中的主播
   */
  final void submitAnchors(){
    // Only selected entries contribute ids; for selected ids a1 and a2 the request carries a1,a2.
    // With none selected, no request is sent and followAnchor keeps its earlier value.
    List<String> anchorIds = new ArrayList<>();
   for(UserFocusAnchorListBean bean:anchors){
     if(bean.isSelected()){
       anchorIds.add(bean.getAnchorId());
     }
   }
   if(anchorIds.size() > 0){
     followAnchor = FormatUtils.join(anchorIds,",");
     getPresenter().followAnchor(getApplicationContext(),
         followAnchor);
   }
  }

  /**
   * 更新下一步按钮状态
   */
  final void updateNextButton(int anchorCount){
    // With the field at 0, a count of 5 enables the button. With the field at 3, the same count of
    // 5 disables it because it exceeds the limit. A count of 0 disables it in both cases.
    boolean canClick = false;
    if(this.anchorCount > 0){
      canClick = anchorCount >= 1 && anchorCount <= this.anchorCount;
    }else{
      canClick = anchorCount >= 1;
    }
    user_prefer_init_btn_next_step.setEnabled(canClick);
    user_prefer_init_btn_next_step.setClickable(canClick);
  }

  private void setupViews(){
    // The button starts disabled and unclickable until showAnchors reports a non-empty list.
    user_prefer_init_btn_loading.setVisibility(View.GONE);
    user_prefer_init_btn_next_step.setClickable(false);
    user_prefer_init_btn_next_step.setEnabled(false);
    layoutManager = new GridLayoutManager(getApplicationContext(), 3);
    // The adapter starts with no data and is attached before the load request at the end of this
    // method, so showAnchors has an adapter to fill.
    adapter = new FocusAnchorAdapter(null);
    adapter.setOnItemClickListener(new FollowItemClickListener(this));
    user_prefer_init_rec_list.setLayoutManager(layoutManager);
    user_prefer_init_rec_list.setAdapter(adapter);
    setListeners();

    getPresenter().loadFocusAnchors(getApplicationContext());
  }

  @Override
  protected void initView() {
    parseIntent(getIntent());
    // The skip view is built in code and added to the right side of the top bar.
    skipView = new UserRightView(getApplicationContext());
    skipView.setText("跳过");
    topBar.addRightView(skipView, R.id.qmui_topbar_item_right_menu1);

    skipView.setOnClickListener(new SkipFollowClickListener(this));

    setupViews();
  }

  @Override
  public void onError(Throwable e) {
    hideLoading();
    // The error callbacks pass null here, so the network error text is shown as is.
    showToast("网络错误，请重试");
  }

  @Override
  public void showLoading(String message) {
    loadStatusView.loading();
  }

  @Override
  public void showHint(String content) {
    hideHint();
    // The tip dialog is built once with icon type 1 and then reused; a dialog already showing is
    // dismissed first.
    if(tipDialog == null){
      tipDialog = new TipDialog.TipDialogBuilder(this)
          .setIconType(1)
          .create();
    }
    tipDialog.show();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_prefer_init;
  }

  @Override
  protected FocusAnchorPresenter createPresenter() {
      return new FocusAnchorPresenter();
  }

  public static Intent newIntent(Context context){
    return new Intent(context, UserPreferInitActivity.class);
  }

  @Override
  public void hideLoading() {
    // Loading state lives in loadStatusView: showLoading shows its loading view, and this call
    // removes it.
    loadStatusView.removeStatusViews();
  }

  @Override
  public void showToast(String message) {
    ToastUtils.show(message);
  }

  @Override
  public void showAnchors(List<UserFocusAnchorListBean> focusAnchorList) {
    // A null or empty list leaves the grid empty and the button disabled.
    if(focusAnchorList != null && focusAnchorList.size() > 0){
      // The count passed here is the list size before the three extra entries are appended, so
      // those entries do not count toward the button.
      updateNextButton(focusAnchorList.size());
      for(UserFocusAnchorListBean bean:focusAnchorList){
        bean.setSelected(true);
      }
      // The incoming list is kept and extended in place rather than copied, and that same list
      // goes to the adapter.
      this.anchors = focusAnchorList;
      this.anchors.add(new UserFocusAnchorListBean(true));
      this.anchors.add(new UserFocusAnchorListBean(true));
      this.anchors.add(new UserFocusAnchorListBean(true));
      adapter.setNewData(anchors);
    }
  }

  @Override
  public void showFollowResult(BaseResult<JsonElement> baseResult) {
    // The server message is shown only when it is non-empty; the screen finishes at the end
    // whatever the message.
    if(!TextUtils.isEmpty(baseResult.getMsg())){
      showToast(baseResult.getMsg());
    }


    EventBusBean eventBean = new EventBusBean(90000);
    eventBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Follow_open","确认并关注","xpgid",followAnchor));
    EventBus.getDefault().post(eventBean);

    EventBusBean eventBusBean = new EventBusBean(10001);
    eventBusBean.setBoolValue(true);
    EventBus.getDefault().post(eventBusBean);

    this.finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    // Dismissing before super.onDestroy keeps the dialog from outliving the activity window.
    hideHint();
    super.onDestroy();
  }

  @Override
  public void hideHint() {
    if(tipDialog != null){
      tipDialog.dismiss();
    }
  }

  private void parseIntent(Intent intent){

  }
}
