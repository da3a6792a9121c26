/*
 * Shows an anchor's home page. initView reads the anchor id from the intent and asks the presenter
 * for the detail. The presenter answers through showDetail, setFollowed or onError. The first
 * non-null detail fills the header and builds the two category tabs, each backed by a list
 * fragment chosen by type. The listener objects created in initView get this activity and call
 * back into its package-private methods, such as showShareDialog.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.base.mvp.BaseMvpActivity;
import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.home.HomeTabData;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.c.NumberUtil;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.lib_share.ShareDispatcher;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.plat_anchor_lib.R;
import com.meltaria.plat_anchor_lib.page.main.contract.AnchorDetailContract;
import com.meltaria.plat_anchor_lib.page.main.presenter.AnchorDetailPresenterImpl;
import com.meltaria.plat_anchor_lib.util.FocusViewAnchor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 选品官主页：头部信息、关注、分享、分类商品列表
 * </p>
 * Opened by platform_anchor/anchor_home with KEY_UID = anchorId and KEY_GOODS_UID = page source in
 * the KEY_BUNDLE bundle.
 */
public class AnchorMainActivity extends BaseMvpActivity<AnchorDetailPresenterImpl> implements AnchorDetailContract.DetailView {

    /** 今日 (type 3) in the linear list, 往期 (type 2) in the grid, as get-anchorGoods-info reads type. */
    static final String TYPE_TODAY = "3";
    static final String TYPE_BEFORE = "2";

    SmartRefreshLayout refreshLayout;

    ImageView img_top_bac;

    View toolbarLayout;

    MagicIndicator magicIndicator;

    ViewPager viewPager;

    ImageView imgAvatar;

    TextView tvName;

    TextView tvDesc;

    TextView tvFans;

    FocusViewAnchor focusView;

    /**
     * Both values are null when the bundle or its key is missing, and anchorId is still passed on
     * to loadDetail, follow and the share link.
     */
    String anchorId;
    String pageSource;

    int headerHeight;
    int scrollThreshold;

    /**
     * Filled only by initCategories. While it is non-empty, later details do not rebuild the tabs,
     * and the pager adapter reads its entries by position.
     */
    final List<HomeTabData> categories = new ArrayList<>();

    /**
     * Holds the last non-null detail; showShareDialog does nothing until this is set.
     */
    private AnchorDetailBean detail;

    @Override
    protected int getLayoutId() {
        return R.layout.anchor_activity_main;
    }

    @Override
    protected AnchorDetailPresenterImpl createPresenter() {
        return new AnchorDetailPresenterImpl();
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra(BaseConfig.KEY_BUNDLE);
        if (bundle != null) {
            anchorId = bundle.getString(BaseConfig.KEY_UID);
            pageSource = bundle.getString(BaseConfig.KEY_GOODS_UID);
        }
        refreshLayout = findViewById(R.id.refresh_layout);
        img_top_bac = findViewById(R.id.img_top_bac);
        toolbarLayout = findViewById(R.id.toolbar_layout);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewPager = findViewById(R.id.view_pager);
        imgAvatar = findViewById(R.id.img_anchor_avatar);
        tvName = findViewById(R.id.tv_anchor_name);
        tvDesc = findViewById(R.id.tv_anchor_desc);
        tvFans = findViewById(R.id.tv_fans_num);
        focusView = findViewById(R.id.focus_view);
        refreshLayout.setOnRefreshListener(new AnchorMainRefreshListener(this));
        refreshLayout.setOnMultiPurposeListener(new AnchorMainHeaderListener(this));
        findViewById(R.id.img_share).setOnClickListener(new AnchorMainClickListener(this));
        findViewById(R.id.img_share_top).setOnClickListener(new AnchorMainSecondClickListener(this));
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        focusView.setOnClickListener(v -> toggleFollow());
        // The result comes back in showDetail or onError, and both of them end the refresh
        // spinner.
        getPresenter().loadDetail(getApplicationContext(), anchorId);
    }

    /** 关注/取消关注：未登录先去登录 */
    void toggleFollow() {
        // A user who is not logged in is sent to login, and no follow request is made.
        if (!UserSession.getInstance().isLogin()) {
            SchemeNavigator.openUserUmVerify(this, null);
            return;
        }
        // Asks for the opposite of the button's current state: a checked button sends 0 (unfollow)
        // and an unchecked one sends 1.
        getPresenter().follow(getApplicationContext(), anchorId, focusView.isChecked() ? 0 : 1);
    }

    @Override
    public void showDetail(AnchorDetailBean bean) {
        // The refresh is finished before the null check, so an empty result still stops the
        // spinner.
        refreshLayout.finishRefresh();
        if (bean == null) {
            return;
        }
        detail = bean;
        tvName.setText(bean.getAnchorName());
        tvDesc.setText(bean.getDesc());
        tvFans.setText("粉丝 " + NumberUtil.formatCountK(bean.getFansNum()));
        GlideLoader.loadCircle(this, bean.getAnchorAvatar(), imgAvatar);
        GlideLoader.loadImage(this, bean.getAnchorBgImg(), img_top_bac);
        // Only isAttention == 1 checks the button; any other value leaves it unchecked.
        focusView.setChecked(bean.getIsAttention() == 1);
        // A pull-to-refresh calls showDetail again, and without this check it would add the two
        // tabs a second time.
        if (categories.isEmpty()) {
            initCategories();
        }
    }

    /** The category tabs and their goods lists are built once, on the first detail. */
    private void initCategories() {
        // The jump target holds the list type, which the pager adapter later reads to pick a
        // fragment.
        categories.add(new HomeTabData("今日直播", HomeTabData.TYPE_NATIVE, TYPE_TODAY));
        categories.add(new HomeTabData("历史直播", HomeTabData.TYPE_NATIVE, TYPE_BEFORE));
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdapter(new TabNavigatorAdapter(this));
        magicIndicator.setNavigator(navigator);
        // With this behavior only the fragment on screen reaches RESUMED; the other page stays at
        // most STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                String type = categories.get(position).getJump_target();
                // TYPE_TODAY gets the linear all-goods fragment, and any other type gets the grid
                // history fragment.
                return TYPE_TODAY.equals(type) ? AnchorListAllFragment.newInstance(type) : AnchorListLastFragment.newInstance(type);
            }

            @Override
            public int getCount() {
                return categories.size();
            }
        });
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // ViewPager does not call onPageSelected for the page it opens on, so the first tab's
        // event is posted here by hand.
        initCurrentCategoryFragment(categories.get(0));
    }

    /** 切换分类：记录当前分类的点击事件 */
    void initCurrentCategoryFragment(HomeTabData category) {
        boolean today = TYPE_TODAY.equals(category.getJump_target());
        // Uses the same event code 90000 as the goods click statistics, with name and label chosen
        // by whether the tab is today's list.
        EventBusBean eventBean = new EventBusBean(90000);
        eventBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent(
                today ? StatEvents.EventNames.starToday : StatEvents.EventNames.starBefore,
                today ? StatEvents.EventNames.starTodayLabel : StatEvents.EventNames.starBeforeLabel));
        EventBus.getDefault().post(eventBean);
    }

    /** 分享选品官主页 */
    void showShareDialog() {
        if (detail == null) {
            return;
        }
        ShareDialog shareDialog = ShareDialog.newInstance();
        shareDialog.show(getSupportFragmentManager(), "ShareDialogFragment");
        // The listener is set after show, and gets the share type the user picked in the dialog.
        shareDialog.setListener(type -> {
            ShareDispatcher.getInstance()
                    .setMode(ShareDispatcher.MODE_HELPER)
                    .shareWithImage(this, type, detail.getShareUrl() + anchorId, detail.getAnchorName(), detail.getDesc(), detail.getAnchorAvatar());
            shareDialog.dismiss();
        });
    }

    /** follow is the requested state; on failure the button goes back to the other one. */
    @Override
    public void setFollowed(int follow, boolean toast) {
        // Examples: follow 1 with success checks the button; follow 1 with failure unchecks it;
        // follow 0 with success unchecks it; follow 0 with failure checks it again.
        focusView.setChecked(toast == (follow == 1));
        if (toast) {
            showToast(follow == 1 ? "关注成功" : "已取消关注");
            // Event 10001 is posted only on success, and carries true for a follow and false for
            // an unfollow.
            EventBusBean eventBean = new EventBusBean(10001);
            eventBean.setBoolValue(follow == 1);
            EventBus.getDefault().post(eventBean);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the spinner is stopped; the header keeps whatever it showed before.
        refreshLayout.finishRefresh();
    }
}
