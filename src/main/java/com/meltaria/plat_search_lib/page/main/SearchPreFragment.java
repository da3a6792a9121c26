/*
 * Shows the pre-search panel: search history as tags, hot words in a two-column grid, and one
 * banner. SearchPreController fills each section through the show* callbacks. The host
 * SearchActivity is cached in activity; it receives searches from history clicks and gets its
 * default hint reset when hot words arrive. Data loads through loadData once views exist and the
 * base marks the fragment visible, and all three sections load again on every onResume.
 * refreshHistory reloads only the history.
 */
package com.meltaria.plat_search_lib.page.main;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseLazyFragment;
import com.meltaria.basekit.entity.search.SearchBannerBean;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.entity.search.SearchHotSearchBean;
import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.imageloader.fresco.FrescoLoader;
import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.common.database.table.Goods_Search_History;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.R2;
import com.meltaria.plat_search_lib.adapter.SearchHotAdapter;
import com.meltaria.plat_search_lib.page.main.contract.SearchPreContract;
import com.meltaria.plat_search_lib.page.main.search.SearchPreController;
import com.meltaria.uikit.dialog.BaseDialogFragment2;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import com.meltaria.common.util.DeviceUtils;

public class SearchPreFragment extends BaseLazyFragment<SearchPreController> implements SearchPreContract.SearchPreView {

    /**
     * Two spans, so hot words are laid out two per row.
     */
    private GridLayoutManager layoutManager;

    // 热词列表
    @BindView(R2.id.search_pre_rec_hot_list)
    RecyclerView search_pre_rec_hot_list;
    // 热词视图
    @BindView(R2.id.search_pre_linear_hot_base)
    LinearLayout search_pre_linear_hot_base;
    // 历史记录视图
    @BindView(R2.id.search_pre_linear_history_base)
    LinearLayout search_pre_linear_history_base;

    // 历史记录清除按钮
    @BindView(R2.id.search_pre_img_delete)
    AppCompatImageView search_pre_img_delete;
    // 历史记录视图
    @BindView(R2.id.search_pre_tag_history_list)
    TagFlowLayout search_pre_tag_history_list;

    // 顶部View
    @BindView(R2.id.search_pre_v_top)
    View search_pre_v_top;

    @BindView(R2.id.layout_banner_base)
    ConstraintLayout layout_banner_base;

    @BindView(R2.id.search_pre_banner)
    SuperDraweeView search_pre_banner;

    // 历史记录列表
    List<Goods_Search_History> historyList;
    /**
     * Assigned in onCreateView, onActivityCreated and initViews before loadData or onResume use
     * it. The cast throws if the hosting activity is not a SearchActivity.
     */
    SearchActivity activity;

    // 热词列表
    SearchHotAdapter hotAdapter;
    /**
     * Replaced with a new dialog on each showDeleteHistoryDialog call.
     */
    BaseDialogFragment2 confirmDialog;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static SearchPreFragment newInstance() {
        Bundle args = new Bundle();
        SearchPreFragment fragment = new SearchPreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        // 清除历史
        search_pre_img_delete.setOnClickListener(new ClearHistoryClickListener(this));
        // 历史列表点击
        search_pre_tag_history_list.setOnTagClickListener(new HistoryTagClickListener(this));
        // 热词点击
        hotAdapter.setOnItemClickListener(new HotSearchItemClickListener(this));
    }

    /**
     * Builds a new confirm dialog on every call and shows it under the tag "confirmDelDialog" on
     * the activity's fragment manager. The confirm and cancel actions go to listener classes that
     * receive this fragment.
     */
    void showDeleteHistoryDialog() {
        confirmDialog = BaseDialogFragment2.newInstance();
        confirmDialog.setTitle(
                getActivity().getApplicationContext().getResources().getString(R.string.search_del_history_search_confirm)
        );
        confirmDialog.setPosButton(
                getActivity().getApplicationContext().getResources().getString(R.string.search_filter_confirm),
                new ConfirmClearHistoryClickListener(this)
        );
        confirmDialog.setNegButton(
                getResources().getString(R.string.search_cancel),
                new CancelClickListener(this)
        );
        confirmDialog.show(getActivity().getSupportFragmentManager(), "confirmDelDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_pre;
    }

    @Override
    protected void loadData() {
        // visibleToUser and initialized are base-class flags, logged here to trace lazy loading.
        Logger.log("Search", "SearchPreFragment--lazyLoad--isVisible--" + visibleToUser);
        Logger.log("Search", "SearchPreFragment--lazyLoad--isPrepared--" + initialized);

        // Loads only when both flags are set. initViews sets initialized and then calls this, so a
        // fragment that is already visible loads at once.
        if (visibleToUser && initialized) {
            getPresenter().loadHistory(activity.getApplicationContext());
            getPresenter().loadHotSearch(activity.getApplicationContext());
            getPresenter().loadBanner(activity.getContext());
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        Logger.log("Search", "SearchPreFragment--onInvisible");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        Logger.log("Search", "SearchPreFragment--onVisible");
        // Each time the base's lazyLoad runs, the window is also switched to light fullscreen
        // through DeviceUtils.
        DeviceUtils.setFullscreenLight(getActivity());
    }

    /**
     * Reloads only the history, for example after it is cleared, leaving hot words and banner as
     * they are.
     */
    @Override
    public void refreshHistory() {
        // 更新历史列表
        getPresenter().loadHistory(getActivity().getApplicationContext());
    }

    @Override
    public void onLoginExpired() {
        super.onLoginExpired();

    }

    @Override
    protected SearchPreController createPresenter() {
        return new SearchPreController();
    }


    @Override
    protected void initViews(View rootView) {
        activity = (SearchActivity) getActivity();

        // 布局
        layoutManager = new GridLayoutManager(getActivity(), 2);
        search_pre_rec_hot_list.setLayoutManager(layoutManager);

        // 适配器
        hotAdapter = new SearchHotAdapter(null);
        // The adapter starts with no data and is filled by showHotSearch through setNewData.
        search_pre_rec_hot_list.setAdapter(hotAdapter);

        // 绑定事件
        bindListeners();
        // initialized is set only after the adapter and listeners exist, because the load
        // callbacks write into them.
        initialized = true;
        loadData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // activity is set before super, so base-class code running in onActivityCreated can
        // already use it.
        activity = (SearchActivity) getActivity();
        super.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        activity = (SearchActivity) getActivity();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding is forwarded to onInvisible; becoming visible is left to the base class.
        if (hidden){
            onInvisible();
        }
        Logger.log("Search", "SearchPreFragment--onHiddenChanged--" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("Search", "SearchPreFragment--onPause");
    }

    @Override
    public void onResume() {
        // Reloads all three sections on every resume, in addition to loadData, so changes made
        // while away are shown on return.
        super.onResume();
        Logger.log("Search", "SearchPreFragment--onResume");
        // 切换回来后刷新历史数据
        getPresenter().loadHistory(activity.getApplicationContext());
        // 加载热词列表数据
        getPresenter().loadHotSearch(activity.getApplicationContext());
        // 加载banner
        getPresenter().loadBanner(activity.getContext());
    }

    @Override
    public void showHistory(List<Goods_Search_History> historyList) {
        // A null or empty list hides the history section. A non-empty list is kept and bound
        // through a new HistoryTagAdapter.
        if (historyList != null && historyList.size() > 0) {
            search_pre_linear_history_base.setVisibility(View.VISIBLE);
            this.historyList = historyList;
            search_pre_tag_history_list.setAdapter(new HistoryTagAdapter(this, this.historyList));
        } else search_pre_linear_history_base.setVisibility(View.GONE);
    }

    @Override
    public void showHotSearch(List<SearchHotSearchBean> searchHotSearchList) {
        if (searchHotSearchList != null && searchHotSearchList.size() > 0) {
            search_pre_linear_hot_base.setVisibility(View.VISIBLE);
            // 显示热词
            hotAdapter.setNewData(searchHotSearchList);
            // Each non-empty hot list also resets the activity's hint to the fixed default bean,
            // overwriting any hint set since.
            activity.setHintBean(new SearchBean("李佳琦", 0, "试试搜索“李佳琦”"));
        } else search_pre_linear_hot_base.setVisibility(View.GONE);
    }
    @Override
    public void showBanner(List<SearchBannerBean> searchHotSearchList) {
        // Only the first banner is used, and only if it has an image URL; its corners are rounded
        // by 8dp converted to pixels.
        if (searchHotSearchList != null && searchHotSearchList.size() > 0 && !TextUtils.isEmpty(searchHotSearchList.get(0).getImgUrl())) {
            layout_banner_base.setVisibility(View.VISIBLE);
            FrescoLoader.loadRoundedImage(searchHotSearchList.get(0).getImgUrl(),search_pre_banner, DensityUtil.dp2px(getActivity(),8.0));
            if (!TextUtils.isEmpty(searchHotSearchList.get(0).getJumpUrl())){
                // A banner without a jump URL has no click listener.
                search_pre_banner.setOnClickListener(new BannerClickListener(this,searchHotSearchList));
            } else {
                // Clearing the listener keeps an earlier banner's click from carrying over to one
                // without a jump URL.
                search_pre_banner.setOnClickListener(null);
            }
        } else layout_banner_base.setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * 创建历史列表项
     *
     * @param bean
     */
    View createHistoryTag(Goods_Search_History bean) {
        // 创建一个布局View
        RelativeLayout relative_item_tag = (RelativeLayout) LayoutInflater.from(getActivity().getApplicationContext())
                .inflate(R.layout.search_layout_pre_item_tag_history, search_pre_tag_history_list, false);

        // 获取标签内的文字元素
        TextView tv_item_search_history_name = (AppCompatTextView) relative_item_tag
                .findViewById(R.id.tv_item_search_history_name);
        // 填充文字
        if (bean != null && !TextUtils.isEmpty(bean.getKeyword()))
            tv_item_search_history_name.setText(bean.getKeyword());
        // The view is inflated without attaching and returned for the caller to place. A null bean
        // or empty keyword leaves the layout's default text.
        return relative_item_tag;
    }

    /**
     * 历史搜索点击
     *
     * @param bean
     */
    void onHistoryClick(Goods_Search_History bean) {
        // Only the keyword is set on the new bean, and search() rejects it with a toast if that
        // keyword is empty.
        SearchBean searchBean = new SearchBean();
        searchBean.setKeyWords(bean.getKeyword());

        // When activity is null the click does nothing.
        if (activity != null) activity.search(searchBean);
    }

}
