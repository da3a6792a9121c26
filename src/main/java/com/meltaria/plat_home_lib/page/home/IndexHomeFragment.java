/*
 * Hosts the home screen's tab pager. initTabs builds a list of tab data and a matching list of
 * child fragments, one per tab at the same index, then setupViewPager wires the adapter, the page
 * listener and the MagicIndicator to them. A failed load shows an error view whose retry calls
 * initTabs again. Taps on the left and search buttons are gated on login. Stat events go out
 * through EventBus. The ResultCallback result turns swiping between tabs on or off.
 */
package com.meltaria.plat_home_lib.page.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.base.mvp.BaseMvpFragment;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.home.HomeTabData;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.utinity.ResultCallback;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.R2;
import com.meltaria.plat_home_lib.page.home.contract.EmptyContract;
import com.meltaria.plat_home_lib.page.home.presenter.EmptyContractPresenter;
import com.meltaria.plat_home_lib.page.index.IndexActivity;
import com.meltaria.plat_web_lib.WebFragment;
import com.meltaria.uikit.CustomViewPager;
import com.meltaria.uikit.loadstatusview.LoadStatusView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As a ResultCallback, a Boolean result from a child screen sets whether the pager can be swiped.
 */
public class IndexHomeFragment extends BaseMvpFragment<EmptyContractPresenter> implements
        EmptyContract.EmptyViewContract, ResultCallback {


    /**
     * The three bound views are filled in by IndexHomeFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R2.id.viewpager)
    CustomViewPager viewPager;
    /**
     * Cleared rather than replaced in initTabs, so the list object passed to each new adapter
     * stays the same one.
     */
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Index i here matches index i in tabFragments; jumpToTab and onTabJump search it by jump
     * target to find a page index.
     */
    List<HomeTabData> tabs = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /**
     * Kept so that setupViewPager can remove the old listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Set in onActivityCreated; the host must be an IndexActivity or the cast there fails.
     */
    private IndexActivity activity;

    /**
     * 创建新实例
     */
    public static IndexHomeFragment newInstance() {
        Bundle args = new Bundle();

        IndexHomeFragment mFragment = new IndexHomeFragment();
        mFragment.setArguments(args);
        return mFragment;
    }

    /**
     * Rebuilds both tab lists and the pager from scratch, so both the first setup and each retry
     * go through here. Fragments are created before setupViewPager builds the adapter over them.
     */
    private void initTabs() {
        tabs = new ArrayList<>();
        tabFragments.clear();
        tabs.add(new HomeTabData("精选", HomeTabData.TYPE_NATIVE, HomeTabData.TARGET_JX));
        tabs.add(new HomeTabData("关注", HomeTabData.TYPE_NATIVE, HomeTabData.TARGET_GZ));
        for (HomeTabData tab: tabs) {
            tabFragments.add(createTabFragment(tab, viewPager));
        }
        setupViewPager(0);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = (IndexActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onError(Throwable throwable) {
        // Status views are removed first, and then the error view is shown; its retry listener,
        // set in initViews, calls initTabs.
        this.hideLoading();
        loadStatusView.error();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean event) {
        if (event != null) {
            switch (event.getCode()) {

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * When logged in but not yet attached to the activity (activity still null), the tap does
     * nothing.
     */
    @OnClick(R2.id.img_left)
    void openLeft(){
        if (UserSession.getInstance().isLogin()){
            if (activity!=null){
                //打开左边的栏目
                activity.toggleDrawer(true);
            }
        } else {
            //跳转到登录模块
            SchemeNavigator.openUserUmVerify(getActivity(), null);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_index_home;
    }


    /**
     * Returns the adapter's fragment for the current page, or null when there is no view or the
     * pager has not been set up yet.
     */
    public androidx.fragment.app.Fragment getCurrentFragment(){
        if (viewPager != null && pagerAdapter != null) return pagerAdapter.getItem(viewPager.getCurrentItem());
        return null;
    }

    /**
     * Reads from the exact list it is given, so getCount and getItem follow any later change to
     * that list.
     */
    private static class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();
        CustomViewPager pager;

        public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, CustomViewPager pager) {
            super(fm, 1);
            this.fragments = fragments;
            this.pager = pager;
        }

        /**
         * Replaces the backing list and tells the pager the page set has changed.
         */
        public void setFragments(List<Fragment> fragments) {
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Throws IndexOutOfBoundsException for a position that is not in the list.
            return fragments.get(position);
        }
    }

    /**
     * The stat event is posted before the login check, so every tap is counted whether or not the
     * user is logged in.
     */
    @OnClick({R2.id.img_search})
    void toSearchHome() {

        EventBusBean busBean = new EventBusBean(90000);
        busBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Home_search", "搜索"));
        EventBus.getDefault().post(busBean);

        if (UserSession.getInstance().isLogin()){
            // Opens goods search with an empty keyword.
            SchemeNavigator.openGoodsSearch(getActivity(), "");
        } else {

            SchemeNavigator.openUserUmVerify(getActivity(), null);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Builds a new adapter each time it is called. The offscreen limit equals the tab count, so
     * with the two tabs both pages are kept alive. Any earlier page listener is removed first, so
     * a retry leaves only one listener. Needs an attached activity for the navigator context.
     */
    private void setupViewPager(int index) {
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), tabFragments, viewPager);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOffscreenPageLimit(tabFragments.size());
        if (pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new TabPageChangeListener(this);
        viewPager.addOnPageChangeListener(pageChangeListener);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity().getApplicationContext());
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new TabAdapter(this));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.setCurrentItem(index);//选中哪一个值
        loadStatusView.removeStatusViews();
    }

    /**
     * Both jump types run the same search. It selects the first tab whose target matches. With no
     * match it falls back to page 1, so an unknown target opens the second tab. The target must
     * not be null.
     */
    void jumpToTab(HomeTabData tab) {
        if (tab.getJump_type() == HomeTabData.TYPE_NATIVE) {
            String target = tab.getJump_target();
            int index = 1;
            for (int i = 0; i < tabs.size(); i++) {
                if (target.equals(tabs.get(i).getJump_target())) {
                    index = i;
                    break;
                }
            }
            viewPager.setCurrentItem(index);
        } else {
            String target = tab.getJump_target();
            int index = 1;
            for (int i = 0; i < tabs.size(); i++) {
                if (target.equals(tabs.get(i).getJump_target())) {
                    index = i;
                    break;
                }
            }
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Posts a stat event only for targets "1" and "2". It then moves the indicator highlight alone
     * to the matching index, or to 1 when nothing matches; the pager page is not changed here.
     */
    void onTabJump(HomeTabData tab) {
        String target = tab.getJump_target();
        int index = 1;
        if (target.equals("2")) {
            //关注页动作
            EventBusBean busBean = new EventBusBean(90000);
            busBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Home_follow_page", "关注页面"));
            EventBus.getDefault().post(busBean);
        } else if (target.equals("1")) {
            //精选页动作
            EventBusBean busBean = new EventBusBean(90000);
            busBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Home_page", "首页"));
            EventBus.getDefault().post(busBean);
        }

        for (int i = 0; i < tabs.size(); i++) {
            if (target.equals(tabs.get(i).getJump_target())) {
                index = i;
                break;
            }
        }
        magicIndicator.onPageSelected(index);
    }

    /**
     * 创建tab分类切换fragment
     */
    private Fragment createTabFragment(HomeTabData data, CustomViewPager pager) {
        // Maps tab data to a page: the two native targets give the pick and focus fragments, and a
        // web tab gives a WebFragment bound to the pager. Anything else gives a blank Fragment,
        // which keeps tabFragments the same length as tabs.
        if (data.getJump_type() == HomeTabData.TYPE_NATIVE) {
            switch (data.getJump_target()) {
                case HomeTabData.TARGET_JX:
                    return HomePickFragment.newInstance();
                case HomeTabData.TARGET_GZ:
                    return HomeFocusFragment.newInstance();
                default:
                    break;
            }
        } else if (data.getJump_type() == HomeTabData.TYPE_WEB) {
            WebFragment fragment = WebFragment.newInstance(data.getJump_target());
            fragment.setViewPager(pager);
            return fragment;
        }
        return new Fragment();
    }

    /**
     * Unboxes the Boolean, so a null result throws; true enables swiping and false disables it.
     */
    @Override
    public void onResult(Boolean uiParams) {
        viewPager.setPagingEnabled(uiParams);
    }

    @Override
    public void showLoading(String message) {
        // The message is ignored; only the loading view is shown.
        loadStatusView.loading();
    }

    @Override
    protected EmptyContractPresenter createPresenter() {
        return new EmptyContractPresenter();
    }

    @Override
    public void hideLoading() {
        loadStatusView.removeStatusViews();

    }

    @Override
    public void showToast(String message) {
        // Concatenating with an empty string turns a null message into the text "null" instead of
        // throwing.
        ToastUtils.show(""+message);
    }

    @Override
    protected void initViews(View partentView) {
        // The retry listener is set before the first build, so retrying after a failed build calls
        // initTabs again.
        loadStatusView.setRetryClickListener(view -> initTabs());
        //首屏顶部切换
        initTabs();
        //记录上报页面访问
        EventBusBean busBean = new EventBusBean(90000);
        busBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Home_page", "首页"));
        EventBus.getDefault().post(busBean);
    }

    @Override
    protected boolean initEventBus() {
        return true;
    }
}
