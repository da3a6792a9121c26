/*
 * Shows goods search results in a two-column grid under four sort tabs. initViews builds the tabs,
 * pull-to-refresh and the list, then starts presenter.searchAnchorGoods with index 0 on the first
 * load and 1 afterwards. The presenter answers through two callbacks. showAnchorGoodsPage replaces
 * the list and posts a success or failure statistics event. showAnchorGoods appends a load-more
 * page. Each callback also closes the refresh animation, the load-more state and the status
 * placeholders. An EventBus event with code 10002 and a false flag empties the list.
 */
package com.meltaria.plat_search_lib.page.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.meltaria.basekit.base.mvp.BaseMvpFragment;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.search.SearchResultOrderBean;
import com.meltaria.basekit.log.Logger;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.R2;
import com.meltaria.plat_search_lib.adapter.SearchResultAdapter;
import com.meltaria.plat_search_lib.model.GoodsItem;
import com.meltaria.plat_search_lib.page.main.contract.SearchAnchorGoodsContract;
import com.meltaria.plat_search_lib.page.main.search.SearchPresenter;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.qmuidialog.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import com.meltaria.common.util.DeviceUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultChildGoodsFragment extends BaseMvpFragment<SearchPresenter> implements SearchAnchorGoodsContract.SearchAnchorGoodsView {

    @BindView(R2.id.search_result_indicator_order)
    MagicIndicator search_result_indicator_order;
    @BindView(R2.id.search_result_pop_base)
    View search_result_pop_base;
    @BindView(R2.id.rc_recyclerView)
    RecyclerView searchResultListRec;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Kept so a new result page can scroll the grid back to its first item.
     */
    StaggeredGridLayoutManager layoutManager;
    /**
     * The codes "0" to "3" have the same form as sortType, whose starting "0" is the default tab's
     * code.
     */
    List<SearchResultOrderBean> orderList;
    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Marks the initial search; a recreated view reloads the list the way pull-to-refresh does.
     */
    private boolean firstLoad = true;
    /**
     * Built once and reused. showLoadingMessage always dismisses it before showing it again.
     */
    private TipDialog loadingDialog;                    //   数据加载中弹窗
    /**
     * The sort code sent with the initial search, the reload and every pull-to-refresh.
     */
    String sortType = "0";

    SearchResultAdapter goodsAdapter;
    SearchActivity searchActivity;

    /**
     * @Description 显示搜索结果总数提示
     */
    private void showTotalToast(final String message) {
        // A custom layout replaces the plain toast text. An empty or null message builds the toast
        // but never shows it.
        final Toast toast = new Toast(getActivity());
        final View view = View.inflate(getActivity(), R.layout.layout_toast_total_num, null);
        TextView tv = view.findViewById(R.id.toast_tv);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        // FILL_HORIZONTAL spans the screen width. The y offset is 130 dp converted to pixels for
        // the current screen.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, DensityUtil.dp2px(getActivity(), 130.0));
        if (!TextUtils.isEmpty(message)) {
            tv.setText(message);
            toast.show();
        }
    }

    public static SearchResultChildGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SearchResultChildGoodsFragment fragment = new SearchResultChildGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * @Description 初始化列表数据
     */
    private void initRecyclerView() {
        //添加adapter
        goodsAdapter = new SearchResultAdapter(null);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        searchResultListRec.setLayoutManager(layoutManager);
        searchResultListRec.setAdapter(goodsAdapter);
        //添加滚动监听

        searchResultListRec.addOnScrollListener(new GoodsScrollListener(this));

        //添加项目点击监听
        goodsAdapter.setOnItemClickListener(new GoodsItemClickListener(this));
        //添加更多项目加载工作
        goodsAdapter.setOnLoadMoreListener(() -> getPresenter().loadMoreAnchorGoods(getActivity().getApplicationContext()), searchResultListRec);

    }

    /**
     * @Description 初始化结果类型分类条目
     */
    private void initOrderIndicator() {
        orderList = new ArrayList<>();
        /**
         * 添加默认tab项
         */
        orderList.add(new SearchResultOrderBean("默认", "0", true));
        orderList.add(new SearchResultOrderBean("销量", "1", false));
        orderList.add(new SearchResultOrderBean("价格", "2", false));
        orderList.add(new SearchResultOrderBean("点赞", "3", false));


        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        GoodsOrderTitleAdapter orderAdapter = new GoodsOrderTitleAdapter(this);
        commonNavigator.setAdapter(orderAdapter);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setiChooseIndex(index -> {
        });
        search_result_indicator_order.setNavigator(commonNavigator);
    }

    /**
     * @Description 清空数据&刷新
     */
    private boolean clearGoodsList() {
        // Setting an empty list clears every item from the grid. The method always returns true.
        goodsAdapter.setNewData(new ArrayList<>());
        return true;
    }

    @Override
    public void showEmpty() {
        // goodsAdapter stays null until initViews has run initRecyclerView, so a presenter call
        // that arrives earlier is ignored.
        if (goodsAdapter != null) {
            goodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void finishLoadMore() {
        if (goodsAdapter != null) {
            goodsAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        // The error placeholder's retry goes to the GoodsSearchClickListener set in initViews.
        loadStatusView.error();
    }

    /**
     * Runs on the main thread, so it can change the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean event) {
        if (null != event) {
            switch (event.getCode()) {

                // Only a false flag clears the list. A true flag leaves it as it is.
                case 10002:
                    //重置视图
                    if (!event.isBoolValue()) {

                        clearGoodsList();

                    }
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Logger.log("Search", "SearchResultChildGoodsFragment--onHiddenChanged--" + hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log("Search", "SearchResultChildGoodsFragment--onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("Search", "SearchResultFragment--onResume");
        DeviceUtils.setFullscreenLight(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_fragemnt_search_result_all;
    }

    @Override
    public void showLoading(String message) {
        showLoadingMessage(message);
        // Removing the placeholders keeps them from showing under the loading dialog.
        loadStatusView.removeStatusViews();
    }

    @Override
    public void onLoginExpired() {
        super.onLoginExpired();
    }

    @Override
    public void showLoadingMessage(String message) {
        dismissLoading();
        if (loadingDialog == null) {
            // The dialog is built on searchActivity, which initViews sets, so this must not run
            // before initViews.
            loadingDialog = new TipDialog.TipDialogBuilder(searchActivity)
                    .setIconType(1)
                    .create();
            // Tapping outside cannot close it. Only dismissLoading or hideLoading does.
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @Override
    public void showErrorMessage(String message) {
        EventBusBean bean = new EventBusBean(90000);

        Map<String, String> msgMap = new HashMap<>();
        // The message is not shown to the user here. It only goes into a "Search_fail" statistics
        // event together with the current keyword.
        msgMap.put("keyword", searchActivity.getKeywordBean().getKeyWords());
        msgMap.put("msg", message);

        bean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_fail", "搜索失败", msgMap));
        EventBus.getDefault().post(bean);
    }

    @Override
    protected boolean initEventBus() {
        // Returning true lets this fragment receive the EventBus events handled in
        // onEventReceiveMsg.
        return true;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    protected void initViews(View view) {
        // The hosting activity must be a SearchActivity, or this cast throws ClassCastException.
        searchActivity = (SearchActivity) getActivity();

        //初始化排序指示项
        initOrderIndicator();

        loadStatusView.setEmptyIconAndText(0, getResources().getString(R.string.search_result_empty));
        loadStatusView.setRetryClickListener(new GoodsSearchClickListener(this));

        //设置下拉刷新监听，重新加载
        refreshLayout.setOnRefreshListener(refreshLayout -> getPresenter().searchAnchorGoods(searchActivity.getContext(), 1, searchActivity.getKeywordBean(), sortType));

        // The list must exist before the search starts, because showAnchorGoods and
        // showAnchorGoodsPage use goodsAdapter without a null check.
        initRecyclerView();

        // The initial search passes 0, where pull-to-refresh and a recreated view pass 1.
        if (firstLoad) {
            //重置列表
            clearGoodsList();
            //加载数据
            getPresenter().searchAnchorGoods(searchActivity.getContext(), 0, searchActivity.getKeywordBean(), sortType);
            // firstLoad stays false on this instance, so a view created again reloads with index 1
            // and keeps the current items.
            firstLoad = false;
        } else {
            getPresenter().searchAnchorGoods(searchActivity.getContext(), 1, searchActivity.getKeywordBean(), sortType);
        }

    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showRetry() {
        // Completing load-more without ending it lets the next scroll to the bottom try again.
        if (goodsAdapter != null) {
            goodsAdapter.loadMoreComplete();
        }
    }


    @Override
    public void hideLoading() {
        //取消占位等
        loadStatusView.removeStatusViews();
        dismissLoading();
    }

    @Override
    public void showToast(String message) {
        super.showToast(message);
    }

    @Override
    public void showAnchorGoods(List<AnchorGoodsBean> list) {
        // An empty page means there is nothing more to load, so load-more is ended and the items
        // already shown stay.
        if (list == null || list.isEmpty()) {
            loadStatusView.removeStatusViews();
            refreshLayout.finishRefresh();
            goodsAdapter.loadMoreEnd();
        } else {
            // addData appends to the list, where showAnchorGoodsPage replaces it
            // with setNewData.
            List<GoodsItem> goodsList = new ArrayList<>();

            //转换数据
            for (AnchorGoodsBean temp : list) {
                // Each bean becomes one grid item, in the order the presenter gave.
                goodsList.add(GoodsItem.ofAnchorGoods(temp));
            }
            //追加数据
            goodsAdapter.addData((Collection<GoodsItem>) goodsList);
            // The refresh animation is closed on both the empty and non-empty paths.
            refreshLayout.finishRefresh();
            //取消占位等
            loadStatusView.removeStatusViews();
            goodsAdapter.loadMoreComplete();
        }
    }

    /**
     * @Description 展示搜索结果
     */
    @Override
    public void showAnchorGoodsPage(List<AnchorGoodsBean> list, String total, int index) {

        // The full-screen light mode is set again on every result page, as in onResume.
        DeviceUtils.setFullscreenLight(getActivity());
        // An empty result shows the empty placeholder and records a "Search_fail" event with the
        // message "结果为空".
        if (list == null || list.isEmpty()) {
            //隐藏加载动画
            hideLoading();
            //显示空占位图
            loadStatusView.empty();
            //结束刷新
            refreshLayout.finishRefresh();
            //关闭加载更多动画
            goodsAdapter.loadMoreEnd();


            EventBusBean bean = new EventBusBean(90000);

            Map<String, String> msgMap = new HashMap<>();
            msgMap.put("keyword", searchActivity.getKeywordBean().getKeyWords());
            msgMap.put("msg", "结果为空");

            bean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Search_fail", "搜索失败", msgMap));
            EventBus.getDefault().post(bean);

        } else {
            //重置位置
            layoutManager.scrollToPosition(0);

            // setNewData below replaces the whole list, unlike the addData append in
            // showAnchorGoods.
            List<GoodsItem> goodsList = new ArrayList<>();

            //转换数据
            for (AnchorGoodsBean temp : list) {
                goodsList.add(GoodsItem.ofAnchorGoods(temp));
            }

            //添加数据
            goodsAdapter.setNewData(goodsList);

            //隐藏加载动画
            hideLoading();
            //结束刷新
            refreshLayout.finishRefresh();
            //取消占位等
            loadStatusView.removeStatusViews();
            //结束更多加载动画
            goodsAdapter.loadMoreComplete();

            //弹出结果数量
            if (index == 0) {
                // The toast appears only for index 0. For example, a total of "12" gives
                // "共搜索到12条结果".
                showTotalToast("共搜索到" + total + "条结果");
            }

            // A non-empty page always posts "Search_success" with the current keyword.
            EventBusBean bean = new EventBusBean(90000);
            bean.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Search_success", "搜索成功", "keyword", searchActivity.getKeywordBean().getKeyWords()));
            EventBus.getDefault().post(bean);

        }

    }

}
