/*
 * Shows the goods search results for the keyword held by the hosting SearchActivity. They appear
 * in a two-column staggered grid with pull-to-refresh, load-more, a sort tab strip and a status
 * view for empty and error pages. initViews builds the sort tabs, wires the status view and
 * refresh listener, sets up the grid, and then asks the SearchResultController presenter for the
 * first page. The presenter answers through the contract callbacks: showGoods replaces the list,
 * appendGoods adds a page, and showRetry, showEmpty and finishLoadMore settle the load-more
 * footer. showGoods and showErrorMessage post search statistics events on the default EventBus,
 * and an incoming code 10002 event with a false flag empties the list.
 */
package com.meltaria.plat_search_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseMvpFragment;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.search.SearchResultGoodsBean;
import com.meltaria.basekit.entity.search.SearchResultOrderBean;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.R2;
import com.meltaria.plat_search_lib.adapter.SearchResultAdapter;
import com.meltaria.plat_search_lib.model.GoodsItem;
import com.meltaria.plat_search_lib.page.main.contract.SearchResultContract;
import com.meltaria.plat_search_lib.page.main.search.SearchResultController;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.qmuidialog.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.meltaria.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索-全部搜索结果
 */
public class SearchResultChildAllFragment extends BaseMvpFragment<SearchResultController> implements SearchResultContract.SearchResultView {
    /**
     * Sort tab strip; its navigator is built in initOrderTabs from orderList.
     */
    @BindView(R2.id.search_result_indicator_order)
    MagicIndicator search_result_indicator_order; // 三个子排序的标签
    @BindView(R2.id.search_result_pop_base)
    View search_result_pop_base;
    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView; // 状态页
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout; // 刷新页面
    @BindView(R2.id.rc_recyclerView)
    RecyclerView searchResultListRec; // 结果列表



    /**
     * Cast in initViews; supplies the context and keyword bean for every search and statistics
     * event, so methods using it need initViews to have run.
     */
    SearchActivity activity;
    /**
     * Built in setupRecyclerView and null before that, which is why the load-more callbacks check
     * it.
     */
    SearchResultAdapter adapter; // 结果列表适配器
    StaggeredGridLayoutManager layoutManager; // 布局管理器
    List<SearchResultOrderBean> orderList; // 子排序页标签列表
    /**
     * Nothing resets this flag, so only the first initViews clears the list and searches with
     * argument 0, even after the view is recreated.
     */
    private boolean firstLoad = true; // 是否第一次加载
    /**
     * Sent with the initial search and with every pull-to-refresh.
     */
    String sortType = "0"; // 排序类型: 0默认, 1销量, 2价格
    /**
     * Created on first use in showLoadingMessage and reused afterwards.
     */
    private TipDialog loadingDialog; // 加载动画

    /**
     * The arguments bundle is empty; the fragment reads its inputs from the host SearchActivity
     * when initViews runs.
     */
    public static SearchResultChildAllFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultChildAllFragment fragment = new SearchResultChildAllFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_result_all;
    }
    @Override
    protected boolean initEventBus() {
        return true;
    }

    @Override
    protected void initViews(View view) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (SearchActivity) getActivity();
        initOrderTabs();
        // 空状态的图标和文字
        loadStatusView.setEmptyIconAndText(0, getResources().getString(R.string.search_result_empty));
        // The retry listener gets this fragment; its button is on the error page that onError
        // shows.
        loadStatusView.setRetryClickListener(new AllSearchClickListener(this));
        // Refresh always reloads with argument 1, the current keyword and sortType; showGoods
        // calls finishRefresh to stop the spinner.
        refreshLayout.setOnRefreshListener(layout -> {
            getPresenter().searchGoods(activity.getContext(), 1, activity.getKeywordBean(), sortType);
        });
        // Must run before the searches below, because showGoods and appendGoods use adapter and
        // layoutManager.
        setupRecyclerView();
        // The initial search passes 0; a recreated view reloads the list with 1, as
        // pull-to-refresh does.
        if (firstLoad) {
            clearList();
            getPresenter().searchGoods(activity.getContext(), 0, activity.getKeywordBean(), sortType);
            firstLoad = false;
        } else {
            getPresenter().searchGoods(activity.getContext(), 1, activity.getKeywordBean(), sortType);
        }
    }

    private void setupRecyclerView() {
        // Starts empty; results arrive later through setNewData and addData.
        adapter = new SearchResultAdapter(null);
        // Two columns, scrolling vertically.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        searchResultListRec.setLayoutManager(layoutManager);
        searchResultListRec.setAdapter(adapter);
        searchResultListRec.addOnScrollListener(new AllScrollListener(this));
        adapter.setOnItemClickListener(new AllGoodsItemClickListener(this));
        // The load-more callback asks the presenter for more goods, passing the application
        // context rather than the activity.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreGoods(getActivity().getApplicationContext()), searchResultListRec);
    }

    private void initOrderTabs() {
        orderList = new ArrayList<>();
        // Each tab holds a label, its sort type string and whether it starts selected; only the
        // first, type "0", is selected, matching the initial sortType.
        orderList.add(new SearchResultOrderBean("默认", "0", true));
        orderList.add(new SearchResultOrderBean("销量", "1", false));
        orderList.add(new SearchResultOrderBean("价格", "2", false));
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new AllOrderTitleAdapter(this));
        // With adjust mode off, tabs keep their content width instead of being spread across the
        // strip.
        commonNavigator.setAdjustMode(false);
        // 选中排序标签时不做处理
        commonNavigator.setiChooseIndex(index -> {
        });
        search_result_indicator_order.setNavigator(commonNavigator);
    }

    @Override
    protected SearchResultController createPresenter() {
        return new SearchResultController();
    }
    @Override
    public void showLoading(String text) {
        // Removing status pages keeps an old empty or error page from sitting under the loading
        // dialog.
        showLoadingMessage(text);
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
        // Any showing dialog is dismissed first, so repeated calls never stack; the dialog is
        // built once with icon type 1 and can't be cancelled by touching outside it.
        this.dismissLoadingDialog();
        if (this.loadingDialog == null) {
            this.loadingDialog = new TipDialog.TipDialogBuilder(this.activity).setIconType(1).create();
            this.loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
    @Override
    public void showGoods(List<SearchResultGoodsBean> goodsBeans) {
        // Reapplies the fullscreen light style on each delivery of results, as onResume does.
        DeviceUtils.setFullscreenLight(getActivity());
        if (goodsBeans == null || goodsBeans.isEmpty()) {
            // hideLoading clears status views, so it must come before empty() or it would remove
            // the empty page.
            hideLoading();
            loadStatusView.empty();
            refreshLayout.finishRefresh();
            // loadMoreEnd closes load-more, since an empty first page has nothing to follow.
            adapter.loadMoreEnd();
            // Posts a Search_fail click event with the keyword and an empty-result message, using
            // code 90000.
            EventBusBean eventBusBean = new EventBusBean(90000);
            Map<String, String> searchEvents = new HashMap<>();
            searchEvents.put("keyword", activity.getKeywordBean().getKeyWords());
            searchEvents.put("msg", "结果为空");
            eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_fail", "搜索失败", searchEvents));
            EventBus.getDefault().post(eventBusBean);
        } else {
            // Scrolling to the top before replacing the data makes a new result set open at its
            // first item, not at the old offset.
            layoutManager.scrollToPosition(0);
            List<GoodsItem> goodsItems = new ArrayList<>();
            for (SearchResultGoodsBean searchResultGoodsBean : goodsBeans) {
                goodsItems.add(GoodsItem.ofSearchGoods(searchResultGoodsBean));
            }
            // setNewData replaces the whole list, unlike addData in appendGoods.
            adapter.setNewData(goodsItems);
            hideLoading();
            refreshLayout.finishRefresh();
            loadStatusView.removeStatusViews();
            // loadMoreComplete leaves load-more open for the next page.
            adapter.loadMoreComplete();
            EventBusBean eventBusBean = new EventBusBean(90000);
            // The success event carries only the keyword.
            eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Search_success", "搜索成功", "keyword", activity.getKeywordBean().getKeyWords()));
            EventBus.getDefault().post(eventBusBean);
        }
    }
    @Override
    public void showErrorMessage(String message) {
        // Only posts a Search_fail event with the given message; the UI is left unchanged, and the
        // error page comes from onError.
        EventBusBean eventBusBean = new EventBusBean(90000);
        Map<String, String> searchEvents = new HashMap<>();
        searchEvents.put("keyword", activity.getKeywordBean().getKeyWords());
        searchEvents.put("msg", message);
        eventBusBean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_fail", "搜索失败", searchEvents));
        EventBus.getDefault().post(eventBusBean);
    }
    @Override
    public void showRetry() {
        // adapter is null until setupRecyclerView runs, so this and the next two callbacks do
        // nothing before then.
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
    public void appendGoods(List<SearchResultGoodsBean> goodsBeans) {
        // An empty page closes load-more but keeps the items already shown and shows no empty
        // page.
        if (goodsBeans == null || goodsBeans.isEmpty()) {
            loadStatusView.removeStatusViews();
            refreshLayout.finishRefresh();
            adapter.loadMoreEnd();
        } else {
            List<GoodsItem> goodsItems = new ArrayList<>();
            for (SearchResultGoodsBean searchResultGoodsBean : goodsBeans) {
                goodsItems.add(GoodsItem.ofSearchGoods(searchResultGoodsBean));
            }
            // addData appends after the items already in the grid.
            adapter.addData(goodsItems);
            refreshLayout.finishRefresh();
            loadStatusView.removeStatusViews();
            adapter.loadMoreComplete();
        }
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
            // Only a code 10002 event whose flag is false clears the list; every other event is
            // ignored.
            if (eventBusBean.getCode() == 10002) {
                if (!eventBusBean.isBoolValue()) {
                    clearList();
                }
            }
        }
    }
    private boolean clearList() {
        // A fresh empty list empties the grid; the method always returns true.
        adapter.setNewData(new ArrayList<>());
        return true;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs; showing the fragment again doesn't reload the list.
        com.meltaria.basekit.log.Logger.log("Search", "SearchResultChildAllFragment--onHiddenChanged--" + hidden);
    }
    @Override
    public void onPause() {
        super.onPause();
        com.meltaria.basekit.log.Logger.log("Search", "SearchResultChildAllFragment--onPause");
    }
    @Override
    public void onResume() {
        super.onResume();
        com.meltaria.basekit.log.Logger.log("Search", "SearchResultChildAllFragment--onResume");
        // Reapplies the fullscreen light style each time the fragment resumes.
        DeviceUtils.setFullscreenLight(getActivity());
    }
}
