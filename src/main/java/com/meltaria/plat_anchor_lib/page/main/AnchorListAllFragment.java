/*
 * Shows one anchor's goods as a vertical list inside AnchorMainActivity, with a presenter doing
 * the loading and calling back through the GoodsView methods. initViews takes the anchor id from
 * the host activity and the data type from the arguments, points pull-to-refresh and retry at
 * presenter.refresh, builds the list in setupList and then asks for the first page. refreshGoods
 * replaces the list or shows the empty page, and appendGoods adds each further page and marks
 * load-more complete or ended. anchorSource and dataType are read at every request, so all refresh
 * and load-more calls use the values set in initViews.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.base.mvp.BaseLazyFragment;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.plat_anchor_lib.R;
import com.meltaria.plat_anchor_lib.R2;
import com.meltaria.plat_anchor_lib.adapter.GoodsLinearAdapter;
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
 * 所有商品
 * </p>
 */
public class AnchorListAllFragment extends BaseLazyFragment<AnchorGoodsPresenterImpl> implements GoodsContract.GoodsView {

    /**
     * Holds the empty and error pages; removeStatusViews takes any of them away so the list shows
     * again.
     */
    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView;

    /**
     * Pull-to-refresh container; its own load-more is switched off in initViews, so paging goes
     * only through the adapter.
     */
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R2.id.rc_recyclerView)
    RecyclerView anchorListRec;

    /**
     * Kept so refreshGoods can jump back to the first row before new data replaces the list.
     */
    LinearLayoutManager layoutManager;

    GoodsLinearAdapter adapter;

    private TipDialog dialog;

    /**
     * Sent with every presenter request; the value "3" also picks a different empty-page icon and
     * text.
     */
    String dataType;

    private AnchorMainActivity anchorActivity;

    /**
     * Anchor id copied from the host activity in initViews; it stays null when there is no host
     * activity.
     */
    String anchorSource;

    /**
     * Bundle key under which newInstance stores the data type and readArguments reads it back.
     */
    public static final String DATA_TYPE = "data_type";

    @BindView(R2.id.img_back_top)
    AppCompatImageView img_back_top;

    /**
     * Keeps the data type in the arguments bundle rather than a field, because Android restores a
     * recreated fragment with its saved arguments.
     */
    public static AnchorListAllFragment newInstance(String dataType) {
        Bundle bundle = new Bundle();
        bundle.putString(DATA_TYPE, dataType);
        AnchorListAllFragment fragment = new AnchorListAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化列表view部分
     */
    private void setupList() {
        // The adapter starts with no items; they arrive later through setNewData or addData.
        adapter = new GoodsLinearAdapter(null);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.VERTICAL, false);
        anchorListRec.setLayoutManager(layoutManager);
        anchorListRec.setAdapter(adapter);
        // Scroll and item-click handling are in separate listener classes that are given this
        // fragment.
        anchorListRec.addOnScrollListener(new AllGoodsScrollListener(this));
        adapter.setOnItemClickListener(new AllGoodsItemClickListener(this));
        // The adapter's load-more callback asks for the next page with the same anchor id and data
        // type; the reply comes back through appendGoods.
        adapter.setOnLoadMoreListener(() -> {
            //上拉加载更多
            getPresenter().loadMore(getActivity().getApplicationContext(), anchorSource, dataType);
        }, anchorListRec);
    }


    /**
     * 无商品状态页
     */
    private void showEmptyPage() {
        // hideLoading removes every status view, so the empty view has to be shown after it and
        // not before.
        hideLoading();
        loadStatusView.empty();
    }

    /***
     * 返回顶部
     */
    @OnClick(R2.id.img_back_top)
    void backToTop() {
        // Jumps straight to the first item, with no smooth scrolling.
        anchorListRec.scrollToPosition(0);
    }



    @Override
    public void finishRefresh() {
        // The null checks cover callbacks that arrive before setupList has created the adapter.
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
        return R.layout.anchor_fragment_all;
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

    /**
     * After the base class's lazy load, the light fullscreen style is applied again to the host
     * activity.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        DeviceUtils.setFullscreenLight(getActivity());
    }

    /**
     * Handles the first page. Non-empty data scrolls to the top, replaces every item, clears
     * status views and marks load-more complete. Null or empty data takes the else branch, so a
     * refresh that returns 0 items shows the empty page and ends load-more.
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
     * Handles each page from load-more: items are added after the current ones. A null or empty
     * page ends load-more, so after three full pages an empty fourth one marks the end.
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
     * After the base handling, any other status view is cleared and the error page is shown; its
     * retry button calls refresh again.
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
        // The cast expects AnchorMainActivity as the host, and any other activity type throws
        // ClassCastException here.
        anchorActivity = (AnchorMainActivity) getActivity();
        if (anchorActivity != null) {
            anchorSource = anchorActivity.anchorId;
        }
        // dataType has to be read before the empty text is chosen and before the first request
        // uses it.
        readArguments(this.getArguments());
        // "3".equals also copes with a null dataType, which like every other value gets icon 0 and
        // the generic text.
        if ("3".equals(dataType)) {
            loadStatusView.setEmptyIconAndText(R.drawable.anchor_icon_empty, "今日还没有推介选品，去看看\n上场的推介吧~");
        } else {
            loadStatusView.setEmptyIconAndText(0, "暂无内容");
        }

        loadStatusView.setRetryClickListener(v -> {
                    //获取数据
                    getPresenter().refresh(getActivity().getApplicationContext(), anchorSource, dataType);
                }
        );
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            //向下拉刷新
            getPresenter().refresh(getActivity().getApplicationContext(), anchorSource, dataType);
        });
        // The list has to exist before the first request, because refreshGoods uses the adapter
        // and layout manager without null checks.
        setupList();
        //获取数据
        getPresenter().refresh(getActivity().getApplicationContext(), anchorSource, dataType);
        initialized = true;
        loadData();
    }

    /**
     * Any empty or error page is taken away; the message goes to showLoadingMessage, which does
     * nothing here.
     */
    @Override
    public void showLoading(String message) {
        showLoadingMessage(message);
        loadStatusView.removeStatusViews();
    }


    /**
     * dataType stays unchanged, null at first, when there are no arguments or the key is missing.
     */
    void readArguments(Bundle arguments) {
        if (arguments != null
                && arguments.containsKey(DATA_TYPE)) {
            dataType = arguments.getString(DATA_TYPE);
        }
    }

    /**
     * Common end of a load: clears status views and stops the pull-to-refresh animation. Callers
     * that need the empty or error page show it after this call.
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
        // Then the loading state ends: hideLoading clears status views and calls
        // refreshLayout.finishRefresh().
        hideLoading();
    }

    @Override
    public void showLoadingMessage(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The light fullscreen style is applied again on every resume, as in lazyLoad and
        // refreshGoods.
        DeviceUtils.setFullscreenLight(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // Only hiding is passed on to onInvisible; showing the fragment again does nothing more
        // here.
        if (hide) {
            onInvisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
