/*
 * Shows a vertically scrolling goods list in a lazily loaded fragment, with one data type fixed
 * per instance through its arguments. initView copies the page source fields from the host
 * AnchorMainActivity, reads the data type, wires retry, pull-to-refresh and load-more, then makes
 * the first presenter request. Retry and refresh repeat that same presenter call, and load-more
 * uses a second one. The presenter answers through the view callbacks: showGoods replaces the
 * adapter's items and appendGoods adds to them. Tapping an item hands its ids to nd.a and posts an
 * EventBusBean.
 */
package com.meltaria.plat_anchor_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.base.mvp.BaseMvpLazyFragment;
import com.meltaria.basekit.entity.anchor.AnchorGoodsBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.plat_anchor_lib.R;
import com.meltaria.plat_anchor_lib.R2;
import com.meltaria.plat_anchor_lib.adapter.AnchorListNormalAdapter;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.qmuidialog.LoadingDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.umzid.pro.axo;
import com.umeng.umzid.pro.axw;
import com.umeng.umzid.pro.efc;
import com.umeng.umzid.pro.nd;
import com.umeng.umzid.pro.on;
import com.umeng.umzid.pro.qx;
import com.umeng.umzid.pro.rf;
import com.umeng.umzid.pro.rh;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//选品官专用
public class AnchorListNormalFragment extends BaseMvpLazyFragment<rh, rf.c> implements rf.c {

    /**
     * Bundle key under which newInstance stores the data type and readArguments reads it back.
     */
    public final static String DATA_TYPE_KEY = "data_type";

    @BindView(R2.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R2.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rc_recyclerView)
    RecyclerView anchorListRec;
    @BindView(R2.id.img_back_top)
    AppCompatImageView img_back_top;

    /**
     * Set by the cast in initView; when getActivity() is null the three page source fields below
     * stay null.
     */
    private AnchorMainActivity mainActivity;
    private AnchorListNormalAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Copied from the host activity in initView and passed to nd.a on item taps; pageSource also
     * goes into every presenter request.
     */
    private String pageSource;
    private String pageSourceId;
    private String pageSourceName;

    private LoadingDialog loadingDialog;

    /**
     * Stays null if the arguments lack DATA_TYPE_KEY, and is passed unchanged to every presenter
     * request.
     */
    private String dataType;

    /**
     * Carries the data type in the arguments Bundle rather than a field, so it is restored when
     * the system recreates the fragment.
     */
    public static AnchorListNormalFragment newInstance(String dataType) {
        Bundle args = new Bundle();
        args.putString(DATA_TYPE_KEY, dataType);
        AnchorListNormalFragment fragment = new AnchorListNormalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R2.id.img_back_top)
    void backToTop() {
        anchorListRec.scrollToPosition(0);
    }

    @Override
    protected rh createPresenter() {
        return new rh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.anchor_fragment_all;
    }

    @Override
    protected void initView(View view) {
        refreshLayout.c(false);
        // The cast throws ClassCastException under any other host activity; the null check only
        // covers a detached fragment.
        mainActivity = (AnchorMainActivity) getActivity();
        if (mainActivity != null) {
            pageSource = mainActivity.pageSource;
            pageSourceId = mainActivity.pageSourceId;
            pageSourceName = mainActivity.pageSourceName;
        }

        // Must run before the presenter calls below, since they all pass dataType.
        readArguments(getArguments());
        loadStatusView.setEmptyTip(0, "暂无内容");
        loadStatusView.setRetryClickListener(v -> {
            getPresenter().a(getActivity().getApplicationContext(), pageSource, dataType);
        });
        // refreshGoods ignores the refresh object it receives and repeats the initial request.
        refreshLayout.a((axw) refresh -> refreshGoods(refresh));

        // The adapter and layoutManager must exist before the first request, since showGoods and
        // appendGoods use them without null checks.
        initRecycler();

        getPresenter().a(getActivity().getApplicationContext(), pageSource, dataType);

        isViewPrepared = true;
        loadData();

    }

    private void refreshGoods(axo refresh) {
        getPresenter().a(getActivity().getApplicationContext(), pageSource, dataType);
    }

    private void initRecycler() {
        // Starts with no items; rows arrive later through showGoods and appendGoods.
        adapter = new AnchorListNormalAdapter(null);
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), RecyclerView.VERTICAL, false);
        anchorListRec.setLayoutManager(layoutManager);
        anchorListRec.setAdapter(adapter);
        anchorListRec.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button appears once the last visible row index passes 10, e.g.
                // rows 0 to 11 on screen gives 11 and shows it, and hides again when scrolling
                // back up.
                if (layoutManager.findLastVisibleItemPosition() > 10) {
                    img_back_top.setVisibility(View.VISIBLE);
                } else {
                    img_back_top.setVisibility(View.GONE);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A qx item whose b() bean is null is ignored, so such a tap does nothing.
                qx anchorGoodsItem = AnchorListNormalFragment.this.adapter.getItem(position);
                AnchorGoodsBean bean = anchorGoodsItem.b();
                if (bean != null) {
                    nd.a(getActivity(), bean.getGoodsId(), bean.getId(),
                            pageSource, pageSourceId, pageSourceName, "", bean.getIsAlliance() + "", " ");

                    // Alongside nd.a, an EventBusBean with code 90000 carries the item's id, goods
                    // id and alliance flag in a map, wrapped by on.b.a.a with a fixed event name
                    // and label.
                    EventBusBean eventBusBean = new EventBusBean(90000);
                    Map<String, Object> params = new HashMap<>();
                    params.put("gid", bean.getId());
                    params.put("tbGid", bean.getGoodsId());
                    params.put("is_dtk", bean.getIsAlliance());
                    eventBusBean.setObjects(on.b.a.a("Star_detail", "选品官主页进入商详页", params));
                    EventBus.getDefault().post(eventBusBean);
                }
            }
        });
        // Load-more is bound to anchorListRec and goes through the presenter's b call instead of
        // a, keeping the same source and data type.
        adapter.setOnLoadMoreListener(() -> loadMore(), anchorListRec);
    }

    private void loadMore() {
        getPresenter().b(getActivity().getApplicationContext(), pageSource, dataType);
    }

    /**
     * Leaves dataType unchanged when the Bundle is null or lacks the key.
     */
    void readArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey(DATA_TYPE_KEY)) {
                dataType = arguments.getString(DATA_TYPE_KEY);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        efc.a(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        efc.a(getActivity());
    }

    @Override
    protected void loadData() {
        if (isVisibleToUser && !isViewPrepared) {
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
    }

    /**
     * Only the hidden case is handled; becoming visible again triggers no counterpart here.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onUserInvisible();
        }
    }

    @Override
    public void showLoading(String msg) {
        showMessage(msg);
        loadStatusView.showContent();
    }

    @Override
    public void hideDialog() {

    }

    /**
     * Puts the status view back in its content state and calls refreshLayout.g(); showEmptyState
     * and handleError call this first and then set the empty or error status over it.
     */
    @Override
    public void showEmpty() {
        loadStatusView.showContent();
        hideDialog();
        refreshLayout.g();
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void handleError(Throwable t) {
        super.handleError(t);
        showEmpty();
        // Comes after showEmpty, since that call switches the view to content and would otherwise
        // replace the error status.
        loadStatusView.showErrorStatus();
    }

    private void showEmptyState() {
        showEmpty();
        loadStatusView.showEmptyStatus();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showEmpty();
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    /**
     * A non-empty list scrolls to the top, replaces all items and calls adapter.n(); a null or
     * empty list shows the empty status and calls adapter.m() instead.
     */
    @Override
    public void showGoods(List<AnchorGoodsBean> goods) {
        efc.a(getActivity());
        if (goods != null && !goods.isEmpty()) {
            layoutManager.scrollToPosition(0);
            List<qx> goodsItems = new ArrayList<>();
            for (AnchorGoodsBean good : goods) {
                // Each bean is wrapped as qx(2, bean), the same form appendGoods uses, so the
                // click handler can read it back through b().
                goodsItems.add(new qx(2, good));
            }
            adapter.setNewData(goodsItems);
            showEmpty();
            adapter.n();
        } else {
            showEmptyState();
            adapter.m();
        }
    }

    /**
     * Unlike showGoods, keeps existing items and scroll position; a null or empty page calls
     * adapter.m(), as showGoods does.
     */
    @Override
    public void appendGoods(List<AnchorGoodsBean> goods) {
        if (goods != null && !goods.isEmpty()) {
            List<qx> goodsItems = new ArrayList<>();
            for (AnchorGoodsBean good : goods) {
                goodsItems.add(new qx(2, good));
            }
            adapter.a((Collection) goodsItems);
            adapter.n();
        } else {
            adapter.m();
        }
    }

    @Override
    public void onLoadComplete() {
        // The adapter is null until initView has run initRecycler, hence the checks in these three
        // callbacks; onLoadComplete and onLoadEnd call n() while onLoadFailed calls m().
        if (adapter != null) {
            adapter.n();
        }
    }

    @Override
    public void onLoadFailed() {
        if (adapter != null) {
            adapter.m();
        }
    }

    @Override
    public void onLoadEnd() {
        if (adapter != null) {
            adapter.n();
        }
    }
}
