/*
 * Hosts three category pages in a ViewPager with a MagicIndicator tab strip. Category code "1"
 * maps to the goods child, "2" to the anchor child and "3" to the "all" child. fragmentList is
 * shared with CategoryPagerAdapter, which appends each page it creates. onInvisible hides every
 * listed page when this fragment is hidden, and lazyLoad shows the first one again. initViews pads
 * the top for the status bar before any setup. It then sets initialized and calls loadData.
 */
package com.meltaria.plat_search_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseLazyFragment;
import com.meltaria.basekit.entity.search.SearchResultCategoryBean;
import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.R2;
import com.meltaria.plat_search_lib.page.main.contract.SearchStartContract;
import com.meltaria.plat_search_lib.page.main.search.SearchHistoryPresenter;
import com.meltaria.uikit.qmuidialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.meltaria.common.util.DeviceUtils;

/**
 * Hosts the category tabs and their child pages. The tabs and pager are set up when the view is
 * first created while not visible, and in loadData once it is visible and initialized.
 */
public class SearchResultFragment extends BaseLazyFragment<SearchHistoryPresenter> implements SearchStartContract.SearchStartView {

    @BindView(R2.id.img_back_top)
    AppCompatImageView img_back_top;

    @BindView(R2.id.search_result_indicator)
    MagicIndicator search_result_indicator;

    @BindView(R2.id.search_result_v_top)
    View search_result_v_top;

    @BindView(R2.id.search_result_view_pager)
    ViewPager search_result_view_pager;

    /**
     * Set in initViews. Both the loading dialog and the keyword passed to openSearch come from it.
     */
    private SearchActivity searchActivity;

    List<SearchResultCategoryBean> categoryList;

    /**
     * Makes sure the setup in initViews runs only on the first view creation while the fragment is
     * not visible.
     */
    private boolean firstLoad = true;

    /**
     * Handed to the pager adapter, which fills it. onInvisible and lazyLoad read it.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private TipDialog loadingDialog;                    //   数据加载中弹窗

    /**
     * 查找分类项目的实现类--内部类
     */
    private static class CategoryPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * The constructor replaces this list with the fragment's shared list.
         */
        private List<Fragment> fragments = new ArrayList<>();
        private List<SearchResultCategoryBean> categories;

        public CategoryPagerAdapter(FragmentManager fm, List<SearchResultCategoryBean> categories, List<Fragment> fragmentList) {
            super(fm);
            this.categories = categories;
            this.fragments = fragmentList;
        }

        @Override
        public int getCount() {
            // The tab count follows the category list, which initViewPager fills with three
            // entries.
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {

            Fragment target = null;
            // A null category type would throw NullPointerException in the string switch below.
            String category = categories.get(position).getCategoryType();
            switch (category) {
                case "1":
                    target = SearchResultChildGoodsFragment.newInstance();
                    break;
                case "2":
                    target = SearchResultChildAnchorFragment.newInstance();
                    break;
                case "3":
                    target = SearchResultChildAllFragment.newInstance();
                    break;
                // An unknown code falls back to the goods page, the same as "1".
                default:
                    target = SearchResultChildGoodsFragment.newInstance();
                    break;

            }
            // Every call appends, so a page the pager creates again is listed again.
            fragments.add(target);
            return target;

        }
    }

    public static SearchResultFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @Description 初始化项目分类条目
     */
    private void initViewPager() {

        // Runs on each initViewPager call, so every visible loadData calls openSearch again and
        // installs a new adapter.
        getPresenter().openSearch(getActivity(), searchActivity.getKeywordBean());
        //初始化项目分类
        categoryList = new ArrayList<>();
        categoryList.add(new SearchResultCategoryBean("明星选品", "1", true));
        categoryList.add(new SearchResultCategoryBean("选品官", "2", false));
        categoryList.add(new SearchResultCategoryBean("全网搜索", "3", false));

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        CategoryTitleAdapter categoryAdapter = new CategoryTitleAdapter(this);
        commonNavigator.setAdapter(categoryAdapter);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setiChooseIndex(index -> {
        });
        search_result_indicator.setNavigator(commonNavigator);
        //设置预加载的View数量
        search_result_view_pager.setOffscreenPageLimit(categoryList.size());
        search_result_view_pager.setAdapter(new CategoryPagerAdapter(getChildFragmentManager(), categoryList, fragmentList));
        // Binding makes the tab strip follow swipes and scroll offsets.
        ViewPagerHelper.bind(search_result_indicator, search_result_view_pager);
        search_result_view_pager.setCurrentItem(0);

    }

    /**
     * @Description 重置分类到第一个位置
     */
    private boolean resetToFirstTab() {
        // Hides the back-to-top button along with moving to the first tab.
        img_back_top.setVisibility(View.GONE);
        search_result_view_pager.setCurrentItem(0);
        return true;
    }


    @Override
    public void showLoading(String message) {
        showLoadingMessage(message);
    }

    public AppCompatImageView backToTop() {
        return img_back_top;
    }

    @Override
    public void onLoginExpired() {
        super.onLoginExpired();
    }

    public void showLoadingMessage(String message) {
        dismissLoading();

        if (loadingDialog == null) {
            loadingDialog = new TipDialog.TipDialogBuilder(searchActivity)
                    .setIconType(1)
                    .create();
            loadingDialog.setCanceledOnTouchOutside(false);
        }

        loadingDialog.show();

    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is handled here. Showing again goes through the base class's lazy loading.
        if (hidden) {
            onInvisible();
        }
        Logger.log("Search", "SearchResultFragment--onHiddenChanged--" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("Search", "SearchResultFragment--onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("Search", "SearchResultFragment--onResume");
        DeviceUtils.setFullscreenLight(getActivity());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_result;
    }

    @Override
    protected void loadData() {

        Logger.log("Search", "SearchPreFragment--lazyLoad--isVisible--" + visibleToUser);
        Logger.log("Search", "SearchPreFragment--lazyLoad--isPrepared--" + initialized);

        // Both flags must be true. initViews sets initialized, so calls made before the view
        // exists do nothing.
        if (visibleToUser && initialized) {
            //初始化项目
            initViewPager();
            //重置按钮
            resetToFirstTab();
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (fragmentList != null && !fragmentList.isEmpty()) {
            for (int i = 0; i < fragmentList.size(); i++) {
                fragmentList.get(i).setUserVisibleHint(false);
                // Each page gets its own committed transaction, and each commit runs
                // asynchronously.
                getChildFragmentManager().beginTransaction().hide(fragmentList.get(i)).commit();

            }
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Logger.log("Search", "SearchResultFragment--onVisible");
        DeviceUtils.setFullscreenLight(getActivity());
        // Shows the first page the pager created. Restored pages are not in fragmentList, so an
        // empty list is skipped.
        if (!fragmentList.isEmpty()) {
            // Shows only the first listed page.
            getChildFragmentManager().beginTransaction().show(fragmentList.get(0)).commit();
        }
    }

    @Override
    protected void initViews(View view) {
        searchActivity = ((SearchActivity) getActivity());
        // The top padding equals the status bar height, which keeps the tab strip below the status
        // bar.
        search_result_v_top.setPadding(0, StatusBarUtil.getStatusBarHeight(searchActivity.getApplicationContext()), 0, 0);

        if (firstLoad && !visibleToUser) {
            //重置按钮
            resetToFirstTab();
            //初始化项目
            initViewPager();
            firstLoad = false;
        }

        // initialized is set before loadData so its check can pass when the fragment is already
        // visible.
        initialized = true;

        loadData();

    }

    @Override
    protected SearchHistoryPresenter createPresenter() {
        return new SearchHistoryPresenter();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }


}
