/*
 * Shows the detail list for one goods item. The bundle arguments feed a refresh that replaces the
 * list and adapter-driven paging that appends to it. Taps on parts of a row open the anchor's
 * home, buy through a converted link, or toggle collect or reminder. The presenter reports those
 * toggles through setCollectState and setFollowState, which patch the row in place. When the
 * auto-play setting is on, scroll events drive an AutoPlayController.
 */
package com.meltaria.plat_details_lib.page.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.config.CommonConstants;
import com.meltaria.basekit.entity.details.DetailMicroBean;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.basekit.utinity.common.PreferenceUtils;
import com.meltaria.plat_details_lib.R;
import com.meltaria.plat_details_lib.adapter.DetailGoodsAdapter;
import com.meltaria.plat_details_lib.autoplay.AutoPlayController;
import com.meltaria.plat_details_lib.base.BaseDetailsMvpActivity;
import com.meltaria.plat_details_lib.view.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * <p>
 * 单品详情：商品/直播列表，收藏、订阅上架提醒、去购买，视频自动播放
 * </p>
 * Opened by platform_details/goods_details_home (SchemeNavigator.openGoodsDetails): the KEY_BUNDLE
 * bundle holds goodsId (KEY_SHOP_ID), id (KEY_GOODS_ID), anchorId (KEY_UID), source
 * (KEY_APP_ALIAS), isAlliance (KEY_INV_UID) and the page source (KEY_QUERY_ONLY).
 */
public class GoodsDetailActivity extends BaseDetailsMvpActivity<DetailPresenter> implements DetailContract.View2,
        BaseQuickAdapter.OnItemChildClickListener {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Kept as a field because the scroll callback reads the first visible position and the top
     * child from it.
     */
    LinearLayoutManager layoutManager;
    DetailGoodsAdapter adapter;
    /**
     * Stays null unless auto-play is enabled; it is used only inside the scroll listener added
     * under that same condition.
     */
    AutoPlayController autoPlayController;

    /**
     * Every argument below stays null when the bundle or its key is missing.
     */
    String goodsId;
    String id;
    String anchorId;
    String source;
    String isAlliance;
    String sourceVal;

    @Override
    protected DetailPresenter createPresenter() {
        return new DetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.details_activity_goods_detail;
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getBundleExtra(BaseConfig.KEY_BUNDLE);
        if (bundle != null) {
            goodsId = bundle.getString(BaseConfig.KEY_SHOP_ID);
            id = bundle.getString(BaseConfig.KEY_GOODS_ID);
            anchorId = bundle.getString(BaseConfig.KEY_UID);
            source = bundle.getString(BaseConfig.KEY_APP_ALIAS);
            isAlliance = bundle.getString(BaseConfig.KEY_INV_UID);
            sourceVal = bundle.getString(BaseConfig.KEY_QUERY_ONLY);
        }
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.rc_recyclerView);
        // Paging comes from the adapter's load-more instead, so the refresh layout only handles
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> refreshList());

        adapter = new DetailGoodsAdapter(null);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(this, 0, SpacesItemDecoration.MODE_TOP));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        // Sends the same five values as refreshList, and no page number is passed from here.
        adapter.setOnLoadMoreListener(() -> getPresenter().loadMoreDetailList(getApplicationContext(), goodsId, id, anchorId, source, sourceVal), recyclerView);

        // 设置中打开了自动播放时，列表停止滚动后播放完整可见的视频
        if ((Integer) PreferenceUtils.getPreference(getApplicationContext(), CommonConstants.PreferenceKeys.PREFS_FILE_NAME,
                CommonConstants.PreferenceKeys.KEY_AUTO_PLAY, 0) == 1) {
            // The controller gets the playing view's id, the status bar height and the screen
            // height in pixels.
            autoPlayController = new AutoPlayController(R.id.video_playing, StatusBarUtil.getStatusBarHeight(this),
                    getResources().getDisplayMetrics().heightPixels);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    autoPlayController.onScrollStateChanged(rv, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    // getChildAt(0) is the topmost attached row; when there is none, a top offset
                    // of 0 is reported.
                    View first = layoutManager.getChildAt(0);
                    autoPlayController.updateScrollPosition(rv, layoutManager.findFirstVisibleItemPosition(),
                            first == null ? 0 : first.getTop(), adapter.getItemCount());
                }
            });
        }
        // This first load happens after the adapter and listeners are in place.
        refreshList();
    }

    void refreshList() {
        getPresenter().refreshDetailList(getApplicationContext(), goodsId, id, anchorId, source, sourceVal);
    }

    @Override
    public void showDetailList(List<DetailMicroBean> list) {
        refreshLayout.finishRefresh();
        adapter.setNewData(list);
        // A null or empty first page ends load-more, so the adapter asks for no more pages.
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void appendDetailList(List<DetailMicroBean> list) {
        // A non-empty page is appended and load-more is opened again; a null or empty page marks
        // the end.
        if (list != null && !list.isEmpty()) {
            adapter.addData(list);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
        DetailMicroBean item = adapter.getItem(position);
        // A tap on a position with no item is ignored.
        if (item == null) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.linear_anchor_base) {
            // Opens the row's anchor home page with source value "2".
            SchemeNavigator.openAnchorHome(this, item.getAnchorId(), "2");
        } else if (viewId == R.id.tv_status_ing || viewId == R.id.linear_coupon_base || viewId == R.id.linear_activity_base) {
            // 去购买：转链后由阿里百川打开
            covertGoodsUrl(item.getGoodsId(), null);
        } else if (viewId == R.id.linear_like || viewId == R.id.tv_status_sub_ed) {
            // Collect and reminder both need a login; a user who is not logged in is sent to login
            // and no request is made.
            if (!UserSession.getInstance().isLogin()) {
                SchemeNavigator.openUserUmVerify(this, null);
            } else if (viewId == R.id.linear_like) {
                // Asks for the opposite of isCollect (1 sends 0, anything else sends 1) and passes
                // the position so the callback can find the row.
                getPresenter().collectGoods(getApplicationContext(), position, item.getGoodsId(), item.getAnchorId(), item.getIsCollect() == 1 ? 0 : 1);
            } else {
                // Asks for the opposite of isRemind, with the row id and its numeric source sent
                // as a string.
                getPresenter().followAnchor(getApplicationContext(), position, item.getId(), String.valueOf(item.getSource()), item.getIsRemind() == 1 ? 0 : 1);
            }
        }
    }

    @Override
    public void setFollowState(int position, int status, boolean state) {
        DetailMicroBean item = adapter.getItem(position);
        // On failure, or when the row is gone, nothing changes on the item.
        if (state && item != null) {
            item.setIsRemind(status);
            showToast(status == 1 ? "订阅成功，上架后提醒你" : "已取消订阅");
        }
        // The row is rebound in every case, so the view always matches the item's state.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setCollectState(int position, int status, boolean state) {
        DetailMicroBean item = adapter.getItem(position);
        if (state && item != null) {
            item.setIsCollect(status);
            // The count follows the new status: for example, 12 becomes 13 on a collect and 11 on
            // an uncollect.
            item.setCollects(item.getCollects() + (status == 1 ? 1 : -1));
            showToast(status == 1 ? "收藏成功" : "已取消收藏");
        }
        // a failed request rebinds the row, so the checkbox shows the old state again
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onError(Throwable e) {
        // Stops the spinner; the list keeps whatever data it already had.
        refreshLayout.finishRefresh();
    }
}
