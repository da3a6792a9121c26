/*
 * Shows the followed-content page of the home screen: a horizontal strip of anchors above a
 * two-column goods grid, driven by HomeListPresenter through the HomeContract.HomeView callbacks.
 * loadData(refreshTag) always asks for anchors, then for followed goods when the user is logged in
 * and recommended goods otherwise. The presenter answers through showAnchors, showGoods,
 * appendGoods and showRefreshedGoods. Each goods bean is wrapped in a HomeGoodsItem whose type tag
 * decides how a tap is handled. Collect and subscribe replies patch rows in place by adapter
 * position, and two LoadStatusViews keep page state apart from anchor and load-more state.
 */
package com.meltaria.plat_home_lib.page.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.base.mvp.BaseLazyFragment;
import com.meltaria.basekit.entity.anchor.AnchorDetailBean;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.basekit.utinity.format.FormatUtils;
import com.meltaria.lib_share.ShareDispatcher;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.adapter.HomeAnchorAdapter;
import com.meltaria.plat_home_lib.adapter.HomeFocusAdapter;
import com.meltaria.plat_home_lib.entity.HomeGoodsItem;
import com.meltaria.plat_home_lib.page.home.contract.HomeContract;
import com.meltaria.plat_home_lib.page.home.presenter.HomeListPresenter;
import com.meltaria.plat_home_lib.page.index.IndexActivity;
import com.meltaria.plat_home_lib.view.CenterLayoutManager;
import com.meltaria.plat_home_lib.view.KolLoadMoreView;
import com.meltaria.plat_home_lib.view.MorePopupWindow;
import com.meltaria.plat_home_lib.view.SpacingItemDecoration;
import com.meltaria.routerkit.component.IUserService;
import com.meltaria.routerkit.component.RouterRegister;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页 - 我的关注
 */
public class HomeFocusFragment
        extends BaseLazyFragment<HomeListPresenter> implements HomeContract.HomeView {

    @BindView(3445)
    RecyclerView recyclerView;

    @BindView(3263)
    AppCompatImageView img_back_top;

    @BindView(3446)
    RecyclerView rec_anchor_list;

    /**
     * Shows loading for showLoadingMore and the error from onAnchorsLoadFailed; onAnchorsLoaded
     * clears it.
     */
    @BindView(3342)
    LoadStatusView loadStatusView;

    /**
     * Page-level status: loading in showLoading, error in onError, cleared in hideLoading; its
     * retry button reloads with tag 0.
     */
    @BindView(3343)
    LoadStatusView loadStatusView1;

    /**
     * Pull-to-refresh reloads with tag 1; the spinner is stopped by hideLoading or
     * onAnchorsLoaded.
     */
    @BindView(3449)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds HomeGoodsItem rows. updateLoadState and updateRefreshState index straight into its
     * data, so a position must still point at the same row when a reply arrives.
     */
    private HomeFocusAdapter goodsAdapter;
    private HomeAnchorAdapter anchorAdapter;

    /**
     * Created on first use and then reused; its listener and position are replaced on every
     * showMorePopup call.
     */
    private MorePopupWindow goodsPopup;

    GridLayoutManager gridLayoutManager;
    private CenterLayoutManager centerLayoutManager;

    private String pendingText;

    /**
     * Set by a cast in initViews, so the host must be an IndexActivity or a ClassCastException is
     * thrown there; share only acts while it is non-null.
     */
    private IndexActivity indexActivity;

    public static HomeFocusFragment newInstance() {
        Bundle args = new Bundle();
        HomeFocusFragment fragment = new HomeFocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 初始化关注官列表
     */
    private void initAnchorList() {
        // Horizontal and not reversed; showAnchors later sets its scroll speed to glide back to
        // the first anchor.
        centerLayoutManager = new CenterLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rec_anchor_list.setLayoutManager(centerLayoutManager);
        anchorAdapter = new HomeAnchorAdapter(null);
        rec_anchor_list.addItemDecoration(new SpacingItemDecoration(getActivity().getApplicationContext(), 0, SpacingItemDecoration.MODE_EDGE_SPACING));
        rec_anchor_list.setAdapter(anchorAdapter);
        anchorAdapter.setSelectedPosition(RecyclerView.NO_POSITION);

        anchorAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (null != anchorAdapter) {
                HomeAnchorBean anchor = anchorAdapter.getData().get(position);
                // An unread anchor (haveRead 0) is flagged as read only in local data, and only
                // that row is redrawn; nothing is sent to the server here.
                if (0 == anchor.getHaveRead()) {
                    anchorAdapter.getData().get(position).setHaveRead(1);
                    anchorAdapter.notifyItemChanged(position);
                }
                AnchorDetailBean anchorItem = anchorAdapter.getData().get(position);
                if (null != anchorItem) {
                    String anchorId = anchorItem.getId();
                    // A non-empty activity jump URL takes priority and opens an H5 page with the
                    // activity title and URL. Otherwise the goods details page opens with only the
                    // anchor id filled and the source tag home_anchor_dynamic.
                    if (anchorItem.getActivity() != null && !TextUtils.isEmpty(anchorItem.getActivity().getJumpUrl())) {
                        Bundle mBundle = new Bundle();
                        mBundle.putString("x5_jump_title", anchorItem.getActivity().getTitle());
                        mBundle.putString("x5_jump_url", anchorItem.getActivity().getJumpUrl());
                        SchemeNavigator.openH5Page(getActivity(), 1, mBundle);
                    } else {
                        SchemeNavigator.openGoodsDetails(getActivity(), "", "", anchorItem.getId(), "", "", "home_anchor_dynamic");
                    }
                    // After navigation, each tap posts a click statistic on EventBus with code
                    // 90000, carrying the anchor id under xpgid.
                    EventBusBean event = new EventBusBean(90000);
                    event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Home_star", "选品官头像", "xpgid", anchorId));
                    EventBus.getDefault().post(event);
                }
            }
        });
    }

    @OnClick(3263)
    void backToTop() {
        // Jumps straight to the first row with no smooth scroll.
        recyclerView.scrollToPosition(0);
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        goodsAdapter = new HomeFocusAdapter(null);
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        // Taps need a login; otherwise the verification page opens. Item types 1 (from showGoods
        // or appendGoods) and 4 (rows under the recommendation header) open goods details and post
        // a 90000 statistic with gid, tbGid and is_dtk. Type 2 opens an H5 page with the goods
        // title and jump URL. Type 3, the header, does nothing. For example, a goods bean of type
        // 3 from showGoods becomes item type 2 and opens as H5.
        goodsAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            HomeGoodsItem goodsItem = goodsAdapter.getData().get(position);
            HomeGoodsBean goods = goodsItem.getGoods();
            if (UserSession.getInstance().isLogin()) {
                if (goodsItem.getType() == 1 || goodsItem.getType() == 4) {
                    SchemeNavigator.openGoodsDetails(getActivity(), goods.getGoodsId(), goods.getId(), goods.getAnchorId(), goods.getSource() +"", goods.getIsAlliance()+"", " ");
                    EventBusBean event = new EventBusBean(90000);
                    Map map = new HashMap<>();
                    map.put("gid", goods.getId());
                    map.put("tbGid", goods.getGoodsId());
                    map.put("is_dtk", goods.getIsAlliance());
                    event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Home_follow_page_detail", "关注页面进入商详页", map));
                    EventBus.getDefault().post(event);
                } else if (goodsItem.getType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putString("x5_jump_title", goods.getTitle());
                    bundle.putString("x5_jump_url", goods.getJumpUrl());
                    SchemeNavigator.openH5Page(getActivity(), 1, bundle);
                }
            } else {
                SchemeNavigator.openUserUmVerify((Context) getActivity(), (Bundle) null);
            }
        });
        // Reaching the end asks the presenter for the next page; appendGoods then either re-arms
        // paging or ends it.
        goodsAdapter.setOnLoadMoreListener(() -> getPresenter().loadMoreGoods(getActivity().getApplicationContext()), recyclerView);
        recyclerView.addOnScrollListener(new HomeFocusScrollListener(this));
        // Child views need a login too. The avatar, name or label opens the anchor's home with
        // source "2" and posts a 90000 statistic; the more button toggles the popup for that row.
        goodsAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            HomeGoodsItem goodsItem = goodsAdapter.getData().get(position);
            HomeGoodsBean goods = goodsItem.getGoods();
            int id = view.getId();
            if (UserSession.getInstance().isLogin()) {
                if (id == R.id.img_anchor_icon || id == R.id.tv_anchor_name || id == R.id.tv_anchor_lab) {
                    SchemeNavigator.openAnchorHome((Context) getActivity(), goods.getAnchorId(), "2");
                    EventBusBean event = new EventBusBean(90000);
                    event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Home_star_avatar", "首页进入选品官主页", "xpgid", goods.getAnchorId()));
                    EventBus.getDefault().post(event);
                } else if (id == R.id.img_more) {
                    showMorePopup(view, position, goods);
                }
            } else {
                SchemeNavigator.openUserUmVerify((Context) getActivity(), (Bundle) null);
            }
        });
        goodsAdapter.setLoadMoreView(new KolLoadMoreView());
    }

    /**
     * 显示 popup_window
     */
    private void showMorePopup(View view, int position, HomeGoodsBean goods) {
        if (null == goodsPopup) {
            goodsPopup = new MorePopupWindow(getActivity());
        }
        // Listeners are rebound on every call so the callback holds this row's goods and position,
        // even when the call only closes the popup.
        goodsPopup.setOnDismissListener(new HomeFocusDismissListener(this));
        goodsPopup.setListener(new HomeFocusGoodsCallback(this, goods)).setPosition(position);
        // A second tap while the popup is open closes it instead of showing it again.
        if (goodsPopup.isShowing()) {
            goodsPopup.dismiss();
            return;
        }
        goodsPopup.showAt(view, goods);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_home_focus;

    }

    @Override
    protected void loadData() {
        // Loads only once views are set up (initialized) and the page is visible to the user; both
        // flags are inherited from BaseLazyFragment.
        if (visibleToUser && initialized) {
            loadData(0);
        }
    }

    /**
     * refreshTag is 0 for first load, retry and events, and 1 for pull-to-refresh. Anchors refresh
     * in both branches; only the goods source depends on login.
     */
    private void loadData(int refreshTag) {
        if (UserSession.getInstance().isLogin()) {
            getPresenter().refreshAnchors(getActivity().getApplicationContext(), refreshTag);
            getPresenter().refreshGoods(getActivity().getApplicationContext(), refreshTag);
        } else {
            getPresenter().refreshAnchors(getActivity().getApplicationContext(), refreshTag);
            getPresenter().refreshRecommendedGoods(getActivity().getApplicationContext(), refreshTag);
        }
    }

    @Override
    protected HomeListPresenter createPresenter() {
        return new HomeListPresenter();
    }

    @Override
    protected boolean initEventBus() {
        return true;
    }

    @Override
    protected void initViews(View view) {
        indexActivity = (IndexActivity) getActivity();
        loadStatusView1.setRetryClickListener(v -> loadData(0));
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadData(1));
        initAnchorList();
        initGoodsList();
        // Must be set before loadData() runs so that its initialized check can pass.
        initialized = true;
        loadData(0);

        loadData();
    }

    @Override
    public void appendGoods(List<HomeGoodsBean> goodsList) {
        // Uses the same mapping as showGoods: goods type 2 or 3 becomes item type 2 and anything
        // else item type 1, so types [1, 3, 5] give items [1, 2, 1]. A null or empty page calls
        // loadMoreEnd, which stops further paging.
        if (null != goodsList && goodsList.size() > 0) {
            List<HomeGoodsItem> items = new ArrayList<>();
            for (HomeGoodsBean goods : goodsList) {
                if (goods.getType() == 2 || goods.getType() == 3) {
                    items.add(new HomeGoodsItem(2, goods));
                } else {
                    items.add(new HomeGoodsItem(1, goods));
                }
            }
            goodsAdapter.addData((Collection<HomeGoodsItem>) items);
            // Marks this page as done so that scrolling to the end can request the next one.
            goodsAdapter.loadMoreComplete();
            return;
        }

        goodsAdapter.loadMoreEnd();
    }

    @Override
    public void showGoods(List<HomeGoodsBean> goodsList, int refreshTag) {

        if (null != goodsList && goodsList.size() > 0) {

            List<HomeGoodsItem> items = new ArrayList<>();
            // On pull-to-refresh, the first returned goods is also handed to loadGoodsByTime with
            // the activity.
            if (refreshTag == 1) {
                getPresenter().loadGoodsByTime(getActivity(), goodsList.get(0));
            }
            for (HomeGoodsBean goods : goodsList) {
                if (goods.getType() == 2 || goods.getType() == 3) {
                    items.add(new HomeGoodsItem(2, goods));
                } else {
                    items.add(new HomeGoodsItem(1, goods));
                }
            }
            // Replaces the whole list rather than appending to it.
            goodsAdapter.setNewData(items);
            goodsAdapter.loadMoreComplete();
            return;
        }
        // An empty or null result falls back to recommended goods with tag 0 and closes paging.
        getPresenter().refreshRecommendedGoods(getActivity().getApplicationContext(), 0);
        goodsAdapter.loadMoreEnd();
    }

    @Override
    public void showRefreshedGoods(List<HomeGoodsBean> goodsList) {
        // Builds a type 3 header wrapping the first goods, then every goods again as type 4, so
        // three goods give four rows [3:g0, 4:g0, 4:g1, 4:g2]. If nothing is returned, only a
        // header with null goods is shown. Both paths call loadMoreEnd, so this list never pages.
        List<HomeGoodsItem> items = new ArrayList<>();
        if (null != goodsList && goodsList.size() > 0) {
            items.add(new HomeGoodsItem(3, goodsList.get(0)));
            for (HomeGoodsBean goods : goodsList) {
                items.add(new HomeGoodsItem(4, goods));
            }
            goodsAdapter.setNewData(items);
            goodsAdapter.loadMoreEnd();
            return;
        } else {
            items.add(new HomeGoodsItem(3, null));
        }

        goodsAdapter.setNewData(items);
        goodsAdapter.loadMoreEnd();
    }

    @Override
    public void showAnchors(List<HomeAnchorBean> anchors) {
        // A non-empty list shows the strip, replaces its data, ends its load-more and scrolls
        // smoothly to index 0 at 25 milliseconds per inch using a fresh RecyclerView.State. An
        // empty or null list hides the strip.
        if (null != anchors && anchors.size() > 0) {
            rec_anchor_list.setVisibility(View.VISIBLE);
            anchorAdapter.setNewData(anchors);
            anchorAdapter.loadMoreEnd();
            centerLayoutManager.setMillisecondsPerInch(25).smoothScrollToPosition(rec_anchor_list, new RecyclerView.State(), 0);

        } else {
            rec_anchor_list.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateLoadState(int position, int collect, boolean state) {
        // Runs only on success. Sets isCollect and adjusts the count locally: with 12 collects,
        // collect 1 gives 13 and any other value gives 11. The popup, if it has been created, gets
        // the new like state and is then closed.
        if (state) {
            HomeGoodsBean goods = goodsAdapter.getData().get(position).getGoods();
            goods.setIsCollect(collect);
            if (collect == 1) {
                goods.setCollects(goods.getCollects() + 1);
            } else {
                goods.setCollects(goods.getCollects() - 1);
            }
            goodsAdapter.notifyItemChanged(position);
            if (null != goodsPopup) {
                goodsPopup.bindLikeState(goods);
                goodsPopup.dismiss();
            }
        }
    }

    @Override
    public void updateRefreshState(int position, int isSubscribe, boolean state) {
        // Only the subscribe flag changes; no counter is touched and the popup is left as it is.
        if (state) {
            HomeGoodsBean goods = goodsAdapter.getData().get(position).getGoods();
            goods.setIsSubscribe(isSubscribe);
            goodsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; only the page status view shows loading.
        loadStatusView1.loading();
    }

    @Override
    public void showToast(String message) {
        // Prefixing "" turns a null message into the text "null".
        ToastUtils.show("" + message);
    }

    @Override
    public void showNotice(String text) {
        // Empty or null text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            showTotalNumToast(text);
        }
    }


    /**
     * Builds a custom short toast from layout_toast_total_num, stretched across the top and offset
     * by 50 dp converted to pixels.
     */
    private void showTotalNumToast(String text) {
        Toast toast = new Toast(getActivity());
        View toastRoot = View.inflate(getActivity(), R.layout.layout_toast_total_num, null);
        TextView toastTv = toastRoot.findViewById(R.id.toast_tv);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, DensityUtil.dp2px(getActivity(), 50.0));

        if (TextUtils.isEmpty(text)) {
            return;
        } else {
            toastTv.setText(text);
            toast.show();
        }
    }

    @Override
    public void hideLoading() {
        // Clears the page status views and stops the pull-to-refresh spinner.
        loadStatusView1.removeStatusViews();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadingMore() {
        loadStatusView.loading();
    }

    /**
     * Handled as login expiry: toast, log out through a registered IUserService if any, printing
     * and dropping its errors, then show the page error. onError calls hideLoading again.
     */
    @Override
    public void onLoginExpired() {
        //登录失效，退出登录态
        showToast("登录已过期，请重新登录。");

        Object iUserService = RouterRegister.getInstance().getService(IUserService.class.getSimpleName());
        if (null != iUserService) {
            try {
                ((IUserService) iUserService).logout(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        hideLoading();
        onError(null);
    }

    @Override
    public void onAnchorsLoadFailed() {
        // Clearing first matters: removeStatusViews after error() would remove the error view just
        // shown.
        onAnchorsLoaded();
        loadStatusView.error();
    }

    @Override
    public void onAnchorsLoaded() {
        loadStatusView.removeStatusViews();
        refreshLayout.finishRefresh();
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is ignored, so onLoginExpired can pass null; hideLoading clears the views
        // before the error view appears.
        hideLoading();
        loadStatusView1.error();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs on the main thread; codes 10000 and 10001 both reload with tag 0, and any other code is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean event) {
        if (null != event) {
            switch (event.getCode()) {
                case 10000:
                    loadData(0);
                    break;
                case 10001:
                    loadData(0);
                    break;
            }
        }
    }

    /**
     * 转发
     */
    void share(HomeGoodsBean goods) {
        // The dialog is shown before its listener is set. Choosing a type shares only while
        // indexActivity is set: the link is shareUrl followed by goodsId, the text is
        // share_goods_module formatted with the anchor name and title, the title is that template
        // unformatted, and the main picture goes along in helper mode. The dialog closes only on
        // that path.
        ShareDialog shareDialog = ShareDialog.newInstance();
        shareDialog.show(getActivity().getSupportFragmentManager(), "ShareDialogFragment");
        shareDialog.setListener(new ShareDialog.OnShareTypeSelectedListener() {
            @Override
            public void onSelected(int type) {
                if (null != indexActivity) {
                    String share_url = goods.getShareUrl() + goods.getGoodsId();
                    String content = FormatUtils.format(getString(R.string.share_goods_module), goods.getAnchorName(), goods.getTitle());
                    String title = getString(R.string.share_goods_module);

                    ShareDispatcher.getInstance()
                            .setMode(ShareDispatcher.MODE_HELPER)
                            .shareWithImage(getActivity(), type, share_url, content, title, goods.getMainPic());
                    shareDialog.dismiss();
                }
            }
        });

    }
}
