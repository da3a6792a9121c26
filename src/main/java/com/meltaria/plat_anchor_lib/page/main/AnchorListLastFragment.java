/*
 * Shows one anchor's goods in a two-column staggered grid inside AnchorMainActivity, with a
 * presenter doing the loading and calling back through the GoodsView methods. initViews reads the
 * anchor id from the host and the data type from the arguments, points pull-to-refresh and retry
 * at presenter.refresh, builds the grid in setupList and requests the first page. refreshGoods
 * swaps in a new first page or shows the empty page, and appendGoods adds later pages and marks
 * load-more as complete or ended. Every request uses the shared anchorSource and dataType fields.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.base.mvp.BaseLazyFragment;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.plat_anchor_lib.R;
import com.meltaria.plat_anchor_lib.R2;
import com.meltaria.plat_anchor_lib.adapter.GoodsGridAdapter;
import com.meltaria.plat_anchor_lib.page.main.contract.GoodsContract;
import com.meltaria.plat_anchor_lib.page.main.presenter.AnchorGoodsPresenterImpl;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.qmuidialog.TipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.meltaria.common.util.DeviceUtils;

import java.util.Collection;
import java.util.List;

/**
 * <p>
 * 商品列表
 * </p>
 */
public class AnchorListLastFragment extends BaseLazyFragment<AnchorGoodsPresenterImpl> implements GoodsContract.GoodsView {

    /**
     * Holds the empty and error pages; removeStatusViews hides them so the grid shows again.
     */
    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Pull-to-refresh container; its own load-more is off, so paging is left to the adapter.
     */
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.rc_recyclerView)
    RecyclerView anchorListRec;

    /**
     * Stays null until setupList runs, which is why the callback methods below check it.
     */
    GoodsGridAdapter adapter;

    private TipDialog dialog;

    /**
     * Copied from the host activity's anchorId and sent with every request; it stays null when
     * there is no host.
     */
    String anchorSource;

    /**
     * Key shared by newInstance, which writes the data type, and readArguments, which reads it.
     */
    public static final String DATA_TYPE = "data_type";

    @BindView(R2.id.img_back_top)
    AppCompatImageView img_back_top;

    //瀑布流布局
    StaggeredGridLayoutManager layoutManager;

    /**
     * Sent with every request; readArguments sets it from the arguments bundle.
     */
    String dataType;

    private AnchorMainActivity anchorActivity;


    /**
     * Putting the value in the arguments lets it survive fragment recreation, because Android
     * rebuilds fragments with their saved arguments.
     */
    public static AnchorListLastFragment newInstance(String dataType) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA_TYPE, dataType);
        AnchorListLastFragment fragment = new AnchorListLastFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化列表view部分
     */
    private void setupList() {
        adapter = new GoodsGridAdapter(null);
        // Two columns stacked vertically; items of different heights fill each column on its own.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        anchorListRec.setLayoutManager(layoutManager);
        anchorListRec.setAdapter(adapter);
        // Scroll and item-click handling are in separate listener classes that are given this
        // fragment.
        anchorListRec.addOnScrollListener(new LastGoodsScrollListener(this));
        adapter.setOnItemClickListener(new LastGoodsItemClickListener(this));
        // The adapter's load-more callback asks the presenter for the next page; the reply comes
        // back through appendGoods.
        adapter.setOnLoadMoreListener(() -> {
            //上拉加载更多
            getPresenter().loadMore(getActivity().getApplicationContext(), anchorSource, dataType);
        }, anchorListRec);
    }


    /**
     * 无商品状态页
     */
    private void showEmptyPage() {
        // hideLoading removes all status views, so the empty view must be shown after it.
        hideLoading();
        loadStatusView.empty();
    }

    /***
     * 返回顶部
     */
    @OnClick(R2.id.img_back_top)
    void backToTop() {
        // Jumps without animation to the first item.
        anchorListRec.scrollToPosition(0);
    }


    /**
     * Both finish callbacks only mark load-more as complete; the refresh spinner is stopped in
     * hideLoading.
     */
    @Override
    public void finishRefresh() {
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showEmptyState() {
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void finishLoadMore() {
        if (adapter != null) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.anchor_fragment_last;
    }

    @Override
    protected AnchorGoodsPresenterImpl createPresenter() {
        return new AnchorGoodsPresenterImpl();
    }

    @Override
    protected void loadData() {
        if (visibleToUser && !initialized) {
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        DeviceUtils.setFullscreenLight(getActivity());
    }

    /**
     * With data present, the grid is scrolled to the top, every item is replaced, status views are
     * cleared and load-more is marked complete. With null or 0 items, the empty page is shown and
     * load-more is ended.
     */
    @Override
    public void refreshGoods(List<AnchorGoodsBean> data) {
        DeviceUtils.setFullscreenLight(getActivity());
        if (data != null && !data.isEmpty()) {
            layoutManager.scrollToPosition(0);
            adapter.setNewData(data);
            hideLoading();
            adapter.loadMoreComplete();
        } else {
            showEmptyPage();
            adapter.loadMoreEnd();
        }
    }

    /**
     * Adds a later page after the current items. A null or empty page ends load-more, so an empty
     * page after two full ones marks the end.
     */
    @Override
    public void appendGoods(List<AnchorGoodsBean> data) {
        if (data != null && !data.isEmpty()) {
            adapter.addData((Collection<AnchorGoodsBean>) data);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * After the base handling, status views are reset and the error page is shown; its retry
     * button calls refresh again.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        hideLoading();
        loadStatusView.error();
    }

    @Override
    protected void initViews(final View rootView) {
        refreshLayout.setEnableLoadMore(false);
        // The cast expects AnchorMainActivity as the host, and another activity type throws
        // ClassCastException here.
        anchorActivity = (AnchorMainActivity) getActivity();
        if (anchorActivity != null) {
            anchorSource = anchorActivity.anchorId;
        }
        readArguments(this.getArguments());
        // Every data type gets the same generic empty text with icon 0.
        loadStatusView.setEmptyIconAndText(0, "暂无内容");

        loadStatusView.setRetryClickListener(v -> {
                    //获取数据
                    getPresenter().refresh(getActivity().getApplicationContext(), anchorSource, dataType);
                }
        );
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            //向下拉刷新
            getPresenter().refresh(getActivity().getApplicationContext(), anchorSource, dataType);
        });
        // The grid is set up before the first request, because refreshGoods uses the adapter and
        // layout manager directly.
        setupList();

        //获取数据
        getPresenter().refresh(getActivity().getApplicationContext(), anchorSource, dataType);
        initialized = true;
        loadData();
    }

    @Override
    public void showLoading(String message) {
        // Clears any empty or error page; showLoadingMessage does nothing here, so no message is
        // shown.
        showLoadingMessage(message);
        loadStatusView.removeStatusViews();
    }


    /**
     * When the arguments are null or lack the key, dataType keeps its current value, which starts
     * as null.
     */
    void readArguments(Bundle arguments) {
        if (arguments != null
                && arguments.containsKey(DATA_TYPE)) {
            dataType = arguments.getString(DATA_TYPE);
        }
    }

    /**
     * Common end of a load: clears status views and stops the refresh animation. The empty or
     * error page, if needed, is shown after this.
     */
    @Override
    public void hideLoading() {
        loadStatusView.removeStatusViews();
        showLoading2();
        refreshLayout.finishRefresh();
    }


    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showLoading2() {
    }

    @Override
    public void onLoginExpired() {
        super.onLoginExpired();
        // Then the loading state ends through hideLoading, which clears status views and calls
        // refreshLayout.finishRefresh().
        hideLoading();
    }

    @Override
    public void showLoadingMessage(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The light fullscreen style is applied again on each resume, as in lazyLoad and
        // refreshGoods.
        DeviceUtils.setFullscreenLight(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Only the hide transition is passed on to onInvisible.
        if (hide) {
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
