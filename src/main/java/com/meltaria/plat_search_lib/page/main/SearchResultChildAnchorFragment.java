/*
 * Shows anchor search results for the keyword held by the hosting SearchActivity in a two-column
 * staggered grid with pull-to-refresh, load-more and a status view. initViews wires the status
 * view and refresh listener, builds the grid, then asks the SearchAnchorController presenter for
 * the first page. The presenter answers through showAnchors, which replaces the list,
 * appendAnchors, which adds a page, and updateFollowState, which changes the follow flag of one
 * row. Each anchor is wrapped as a GoodsItem so that the same SearchResultAdapter used for goods
 * can show it, and search outcomes are posted as statistics events on the default EventBus.
 */
package com.meltaria.plat_search_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseMvpFragment;
import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.R2;
import com.meltaria.plat_search_lib.adapter.SearchResultAdapter;
import com.meltaria.plat_search_lib.model.GoodsItem;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorContract;
import com.meltaria.plat_search_lib.page.main.search.SearchAnchorController;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.qmuidialog.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.meltaria.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索-主播搜索结果
 */
public class SearchResultChildAnchorFragment extends BaseMvpFragment<SearchAnchorController> implements SearchAnchorContract.SearchAnchorView {
    @BindView(R2.id.search_result_pop_base)
    View search_result_pop_base;
    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView; // 状态页
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout; // 刷新页面
    @BindView(R2.id.rc_recyclerView)
    RecyclerView searchResultListRec; // 结果列表
    private TipDialog loadingDialog; // 加载动画

    /**
     * Cast in initViews; supplies the context and keyword bean for searches and statistics events.
     */
    SearchActivity activity;
    /**
     * Built in setupRecyclerView and null before that, hence the checks in the load-more
     * callbacks.
     */
    SearchResultAdapter adapter; // 结果列表适配器
    StaggeredGridLayoutManager layoutManager; // 布局管理器
    /**
     * Set false by the first search and back to true in onDestroyView.
     */
    private boolean firstLoad = true; // 是否第一次加载

    public static SearchResultChildAnchorFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultChildAnchorFragment fragment = new SearchResultChildAnchorFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_result_anchor;
    }
    @Override
    protected boolean initEventBus() {
        return true;
    }

    @Override
    protected void initViews(View view) {
        // The cast throws ClassCastException if the host isn't SearchActivity.
        activity = (SearchActivity) getActivity();
        // 空状态的图标和文字
        loadStatusView.setEmptyIconAndText(0, getResources().getString(R.string.search_result_empty));
        loadStatusView.setRetryClickListener(new AnchorSearchClickListener(this));
        // Refresh reloads with argument 1 and the keyword; unlike the goods fragment, no sort type
        // is sent.
        refreshLayout.setOnRefreshListener(layout -> {
            getPresenter().searchAnchors(activity.getContext(), 1, activity.getKeywordBean());
        });
        // Must run before the search, because showAnchors uses adapter and layoutManager.
        setupRecyclerView();
        // firstLoad is reset in onDestroyView, so the first anchor search fires once for each
        // view that initViews builds.
        if (firstLoad) {
            clearList();
            getPresenter().searchAnchors(activity.getContext(), 0, activity.getKeywordBean());
            firstLoad = false;
        }
    }

    private void setupRecyclerView() {
        adapter = new SearchResultAdapter(null);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        searchResultListRec.setLayoutManager(layoutManager);
        searchResultListRec.setAdapter(adapter);
        searchResultListRec.addOnScrollListener(new AnchorScrollListener(this));
        adapter.setOnItemClickListener(new AnchorItemClickListener(this));
        // Clicks on child views inside a row go to a separate listener from whole-row clicks.
        adapter.setOnItemChildClickListener(new AnchorFollowClickListener(this));
        // The load-more callback asks the presenter for more anchors, passing the application
        // context.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreAnchors(getActivity().getApplicationContext()), searchResultListRec);
    }

    @Override
    protected SearchAnchorController createPresenter() {
        return new SearchAnchorController();
    }
    @Override
    public void showLoading(String text) {
        // Removing status pages keeps an old empty or error page from showing under the dialog.
        this.showLoadingMessage(text);
        loadStatusView.removeStatusViews();
    }
    @Override
    public void showToast(String text) {
        super.showToast(text);
    }
    @Override
    public void hideLoading() {
        loadStatusView.removeStatusViews();
        dismissLoadingDialog();
    }
    @Override
    public void onLoginExpired() {
        super.onLoginExpired();
    }
    @Override
    public void showLoadingMessage(String message) {
        // Dismisses any showing dialog first, so calls never stack; the dialog is built once with
        // icon type 1 and ignores touches outside it.
        this.dismissLoadingDialog();
        if (this.loadingDialog == null) {
            this.loadingDialog = new TipDialog.TipDialogBuilder(this.activity).setIconType(1).create();
            this.loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
    @Override
    public void showAnchors(List<AnchorDetailBean> anchorDetailBeans) {
        // Reapplies the fullscreen light style on each delivery of results, as onResume does.
        DeviceUtils.setFullscreenLight(getActivity());
        if (anchorDetailBeans == null || anchorDetailBeans.isEmpty()) {
            // hideLoading clears status views, so it must come before empty() or it would remove
            // the empty page.
            hideLoading();
            loadStatusView.empty();
            refreshLayout.finishRefresh();
            adapter.loadMoreEnd();
            // Posts a Search_fail event with the keyword and an empty-result message, using code
            // 90000.
            EventBusBean eventBusBean = new EventBusBean(90000);
            Map<String, String> searchEvents = new HashMap<>();
            searchEvents.put("keyword", activity.getKeywordBean().getKeyWords());
            searchEvents.put("msg", "结果为空");
            eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_fail", "搜索失败", searchEvents));
            EventBus.getDefault().post(eventBusBean);
        } else {
            // Returns to the top before the list is replaced, so new results open at their first
            // item.
            layoutManager.scrollToPosition(0);
            List<GoodsItem> goodsItems = new ArrayList<>();
            for (AnchorDetailBean anchorDetailBean : anchorDetailBeans) {
                // Each anchor is wrapped by GoodsItem.ofAnchorDetail; updateFollowState reads it
                // back through getAnchorDetail.
                goodsItems.add(GoodsItem.ofAnchorDetail(anchorDetailBean));
            }
            adapter.setNewData(goodsItems);
            hideLoading();
            refreshLayout.finishRefresh();
            loadStatusView.removeStatusViews();
            // loadMoreComplete keeps load-more open, while the empty branch closes it with
            // loadMoreEnd.
            adapter.loadMoreComplete();
            EventBusBean eventBusBean = new EventBusBean(90000);
            eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Search_success", "搜索成功", "keyword", activity.getKeywordBean().getKeyWords()));
            EventBus.getDefault().post(eventBusBean);
        }
    }
    @Override
    public void appendAnchors(List<AnchorDetailBean> anchorDetailBeans) {
        // An empty page closes load-more but keeps the anchors already shown.
        if (anchorDetailBeans == null || anchorDetailBeans.isEmpty()) {
            loadStatusView.removeStatusViews();
            refreshLayout.finishRefresh();
            adapter.loadMoreEnd();
        } else {
            List<GoodsItem> goodsItems = new ArrayList<>();
            for (AnchorDetailBean anchorDetailBean : anchorDetailBeans) {
                goodsItems.add(GoodsItem.ofAnchorDetail(anchorDetailBean));
            }
            // addData appends after the existing rows.
            adapter.addData(goodsItems);
            refreshLayout.finishRefresh();
            loadStatusView.removeStatusViews();
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void showErrorMessage(String message) {
        // Only posts a Search_fail event with the message; the UI is left unchanged.
        EventBusBean eventBusBean = new EventBusBean(90000);
        Map<String, String> searchEvents = new HashMap<>();
        searchEvents.put("keyword", activity.getKeywordBean().getKeyWords());
        searchEvents.put("msg", message);
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_fail", "搜索失败", searchEvents));
        EventBus.getDefault().post(eventBusBean);
    }
    @Override
    public void showRetry() {
        // These callbacks do nothing before setupRecyclerView has built the adapter.
        if (adapter != null) adapter.loadMoreComplete();
    }
    @Override
    public void showEmpty() {
        if (adapter != null) adapter.loadMoreEnd();
    }
    @Override
    public void finishLoadMore() {
        if (adapter != null) adapter.loadMoreComplete();
    }
    public void dismissLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }


    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // Shows the error page, whose retry button uses the listener set in initViews.
        loadStatusView.error();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean eventBusBean) {
        if (eventBusBean != null) {
            // Only a code 10002 event with a false flag clears the list.
            if (eventBusBean.getCode() == 10002) {
                if (!eventBusBean.isBoolValue()) {
                    clearList();
                }
            }
        }
    }
    private boolean clearList() {
        // A fresh empty list empties the grid; the result is always true.
        adapter.setNewData(new ArrayList<>());
        return true;
    }

    @Override
    public void updateFollowState(int followState, boolean shouldUpdate, int position) {
        // With shouldUpdate false nothing changes. position indexes the adapter's data list, so
        // position 3 edits the fourth row, and a value outside the list throws
        // IndexOutOfBoundsException; notifyItemChanged then redraws only that row.
        if(shouldUpdate){
            adapter.getData().get(position).getAnchorDetail().setIsAttention(followState);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        com.meltaria.basekit.log.Logger.log("Search", "SearchResultChildAnchorFragment--onHiddenChanged--" + hidden);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        firstLoad = true;
    }
    @Override
    public void onPause() {
        super.onPause();
        com.meltaria.basekit.log.Logger.log("Search", "SearchResultChildAnchorFragment--onPause");
    }
    @Override
    public void onResume() {
        super.onResume();
        com.meltaria.basekit.log.Logger.log("Search", "SearchResultChildAnchorFragment--onResume");
        // Reapplies the fullscreen light style each time the fragment resumes.
        DeviceUtils.setFullscreenLight(getActivity());
    }
}
