/*
 * Shows a horizontal anchor row, a four-option filter row and a paged goods list. The anchor and
 * filter choices are kept in selectedAnchorId and selectedFilterType and passed to every
 * SecondaryHomeListPresenter request. The presenter answers through the SecondaryHomeView
 * callbacks, which fill the adapters and switch the two status views: loadStatusView covers the
 * anchor area and loadStatusView1 covers the goods area. initViews wires the listeners, builds the
 * three lists and then starts the first load. Clicks also post statistics events with code 90000
 * on EventBus, and an incoming event with code 10000 reloads everything.
 */
package com.meltaria.plat_home_lib.page.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meltaria.basekit.base.mvp.BaseMvpFragment;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.home.HomeAnchorBean;
import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.entity.home.HomePickTimeBean;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.session.UserSession;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.basekit.utinity.format.FormatUtils;
import com.meltaria.lib_share.ShareDispatcher;
import com.meltaria.lib_share.share.ShareDialog;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.adapter.HomeAnchorAdapter;
import com.meltaria.plat_home_lib.adapter.HomeFilterAdapter;
import com.meltaria.plat_home_lib.adapter.HomeGoodsAdapter;
import com.meltaria.plat_home_lib.entity.HomeGoodsItem;
import com.meltaria.plat_home_lib.page.home.contract.SecondaryHomeContract.SecondaryHomeView;
import com.meltaria.plat_home_lib.page.home.presenter.SecondaryHomeListPresenter;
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

public class HomePickFragment extends BaseMvpFragment<SecondaryHomeListPresenter> implements SecondaryHomeView {

    /**
     * 全局UI组件
     */
    @BindView(R.id.load_status_view)
    LoadStatusView loadStatusView;
    @BindView(R.id.load_status_view1)
    LoadStatusView loadStatusView1;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rec_anchor_list)
    RecyclerView rec_anchor_list;
    @BindView(R.id.rec_filter_list)
    RecyclerView rec_filter_list;//商品筛选选项
    @BindView(R.id.rc_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_back_top)
    AppCompatImageView img_back_top;
    /**
     * 页面逻辑所需变量
     */
    private String selectedAnchorId,selectedFilterType;
    private HomeAnchorAdapter anchorAdapter;
    private HomeFilterAdapter filterAdapter;
    /**
     * Cast in initViews, so a host that is not an IndexActivity throws ClassCastException there.
     * It is used only as a non-null check before sharing.
     */
    private IndexActivity indexActivity;
    /**
     * Created on first use and then reused. Its listener and position are replaced on every
     * showGoodsPopup call.
     */
    private MorePopupWindow goodsPopup;
    /**
     * Replaced by reference with the list passed to showAnchors.
     */
    List<HomeAnchorBean> anchors = new ArrayList<>();
    /**
     * Filled with the four filter options in setupFilterList and handed to filterAdapter as its
     * data.
     */
    List<HomePickTimeBean> pickTimes = new ArrayList<>();
    private CenterLayoutManager centerLayoutManager;

    HomeGoodsAdapter goodsAdapter;
    LinearLayoutManager goodsLayoutManager;

    /**
     * Arguments are an empty Bundle. The fragment reads no arguments.
     */
    public static HomePickFragment newInstance() {
        Bundle args = new Bundle();
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupAnchorList(){
        // Kept in a field so that showAnchors can smooth-scroll the anchor row back to its start.
        centerLayoutManager = new CenterLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rec_anchor_list.setLayoutManager(centerLayoutManager);
        anchorAdapter = new HomeAnchorAdapter(null);
        rec_anchor_list.addItemDecoration(new SpacingItemDecoration(getActivity().getApplicationContext(),0,SpacingItemDecoration.MODE_EDGE_SPACING));
        rec_anchor_list.setAdapter(anchorAdapter);
        // No anchor is selected at first, which matches the null selectedAnchorId.
        anchorAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
        anchorAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            if (anchorAdapter != null) {
                // The selection is read back from the adapter after setting it. If the adapter
                // reports NO_POSITION, the anchor id becomes "", not the clicked item's id.
                anchorAdapter.setSelectedPosition(position);
                if (anchorAdapter.getSelectedPosition() == RecyclerView.NO_POSITION){
                    selectedAnchorId = "";
                }else{
                    selectedAnchorId = anchorAdapter.getData().get(position).getId();
                }
                // Choosing an anchor resets the filter to type "1" and the filter row to position
                // 0, the "全部" entry, so the row and the request agree.
                selectedFilterType = "1";
                if(filterAdapter != null) {
                    filterAdapter.setSelectedPosition(0);
                }

                // The item is marked read only once, and only that row is redrawn.
                if (anchorAdapter.getData().get(position).getHaveRead() == 0){
                    anchorAdapter.getData().get(position).setHaveRead(1);
                    anchorAdapter.notifyItemChanged(position);
                }

                EventBusBean event = new EventBusBean(90000);
                event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("Home_star",
                        "选品官头像","xpgid",selectedAnchorId));
                EventBus.getDefault().post(event);
                //加载商品列表
                getPresenter().refreshGoodsList(getActivity().getApplicationContext(),selectedAnchorId,selectedFilterType,
                        3);
            }
        });
    }

    private void setupGoodsList(){
        goodsAdapter = new HomeGoodsAdapter(null);
        goodsLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(goodsLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        // A user who is not logged in goes to the verification page, whatever the item type. For a
        // logged-in user, item type 1 opens goods details and posts a statistics event, type 2
        // opens an H5 page with the title and URL in a Bundle, and any other type does nothing.
        goodsAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            HomeGoodsItem item = goodsAdapter.getData().get(position);
            HomeGoodsBean bean = item.getGoods();
            UserSession session = UserSession.getInstance();
            if (session.isLogin()) {
                if (item.getType() == 1) {
                    // Source and alliance flag are numbers turned into strings by concatenation
                    // with "".
                    SchemeNavigator.openGoodsDetails(getActivity(), bean.getGoodsId(), bean.getId(), bean.getAnchorId(), bean.getSource() + "", bean.getIsAlliance() + "", " ");
                    EventBusBean event = new EventBusBean(90000);
                    Map<String, String> params = new HashMap<>();
                    params.put("gid",bean.getId());
                    params.put("tbGid",bean.getGoodsId());
                    params.put("is_dtk",bean.getIsAlliance() + "");
                    event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParams("Home_detail",
                            "点击商品",params));
                    EventBus.getDefault().post(event);
                } else if (item.getType() == 2){
                    Bundle bundle = new Bundle();
                    bundle.putString("x5_jump_title", bean.getTitle());
                    bundle.putString("x5_jump_url", bean.getJumpUrl());
                    SchemeNavigator.openH5Page(getActivity(), 1, bundle);
                }
            } else {
                SchemeNavigator.openUserUmVerify(getActivity(), null);
            }
        });
        // Paging reuses the current anchor and filter, so the pages it loads match the selection.
        goodsAdapter.setOnLoadMoreListener(() -> getPresenter().loadMoreGoods(getActivity().getApplicationContext(),selectedAnchorId,selectedFilterType), recyclerView);
        recyclerView.addOnScrollListener(new HomePickScrollListener(this));
        goodsAdapter.setOnItemChildClickListener(new HomePickItemChildClickListener(this));
        goodsAdapter.setLoadMoreView(new KolLoadMoreView());
    }

    private void setupFilterList(){
        // Each option pairs a label with a type code from "1" to "4". Position 0 is selected
        // below, which matches type "1".
        pickTimes.add(new HomePickTimeBean("全部","1"));
        pickTimes.add(new HomePickTimeBean("今日","2"));
        pickTimes.add(new HomePickTimeBean("直播预告","3"));
        pickTimes.add(new HomePickTimeBean("优选商品","4"));
        rec_filter_list.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        filterAdapter = new HomeFilterAdapter(pickTimes);
        rec_filter_list.setAdapter(filterAdapter);
        filterAdapter.setSelectedPosition(0);
        filterAdapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            // Tapping the option that is already selected does nothing, so it sends no duplicate
            // request.
            if (filterAdapter != null && filterAdapter.getSelectedPosition() != position) {
                filterAdapter.setSelectedPosition(position);
                selectedFilterType = filterAdapter.getData().get(position).getType();
                getPresenter().refreshGoodsList(getActivity().getApplicationContext(),selectedAnchorId,selectedFilterType,3);
                EventBusBean event = new EventBusBean(90000);
                event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEventWithParam("HOME_SCREEN",
                        "推荐内容筛选","filterType",selectedFilterType));
                EventBus.getDefault().post(event);
            }
        });
    }

    @OnClick(R.id.img_back_top)
    void backToTop(){
        // Jumps straight to the first row, with no animation.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showRefreshedGoods(List<HomeGoodsBean> goods) {
        // Types 2 and 3 become item type 2; every other type becomes type 1. A null
        // or empty list skips the mapping.
        if (goods !=null && goods.size() > 0){
            List<HomeGoodsItem> dataList = new ArrayList<>();
            for (HomeGoodsBean item : goods){
                if (item.getType() == 2 || item.getType() == 3) {
                    dataList.add(new HomeGoodsItem(2, item));
                }else {
                    dataList.add(new HomeGoodsItem(1, item));
                }
            }
            // Appends to the existing rows. For example, beans of types 1 and 3 add items of types
            // 1 and 2. A null or empty batch calls loadMoreEnd, which stops further paging.
            goodsAdapter.addData((Collection<HomeGoodsItem>) dataList);
            goodsAdapter.loadMoreComplete();
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onAnchorsLoadFailed() {
        // Sets loadStatusView to success through onAnchorsLoaded, then straight to error, so the
        // error state is what remains.
        onAnchorsLoaded();
        loadStatusView.error();
    }

    @Override
    public void onAnchorsLoaded() {
        // Clears the anchor-area status view and stops the pull-to-refresh indicator.
        loadStatusView.removeStatusViews();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showLoadingMore() {
        // Shows loading on the anchor-area status view, not on the goods one.
        loadStatusView.loading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the error in the goods area. Its retry reloads only the goods list. This method is
        // also called with null from appendGoods and onLoginExpired.
        super.onError(e);
        hideLoading();
        loadStatusView1.error();
    }

    @Override
    protected boolean initEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean event) {
        // Only code 10000 triggers a reload. The reload reloads anchors and goods with the current
        // selection and type 0, on the main thread.
        if (null != event && event.getCode() == 10000) {
          loadData(0);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_home_pick;
    }

    @Override
    public void appendGoods(List<HomeGoodsBean> goods) {
        if (goods != null) {
            if (goods.size() > 0) {
                List<HomeGoodsItem> items = new ArrayList<>();
                for (HomeGoodsBean good : goods) {
                    // Here types 2 and 3 both map to item type 2, as in showRefreshedGoods.
                    if (good.getType() == 2 || good.getType() == 3) {
                        items.add(new HomeGoodsItem(2, good));
                    } else {
                        items.add(new HomeGoodsItem(1, good));
                    }
                }
                // Unlike showRefreshedGoods, this replaces all rows. An empty list shows the empty
                // state through showError, and null shows the error state and ends paging.
                goodsAdapter.setNewData(items);
                goodsAdapter.loadMoreComplete();
            } else {
                showError("");
            }
        } else {
            onError(null);
            goodsAdapter.loadMoreEnd();
        }
    }

    @Override
    protected SecondaryHomeListPresenter createPresenter() {
        return new SecondaryHomeListPresenter();
    }

    /**
     * The same type value goes to both the anchor request and the goods request.
     */
    private void loadData(int type) {
        getPresenter().refreshAnchors(getActivity().getApplicationContext(), type);
        getPresenter().refreshGoodsList(getActivity().getApplicationContext(), selectedAnchorId, selectedFilterType, type);
    }

    @Override
    protected void initViews(View view) {
        indexActivity = (IndexActivity)getActivity();
        loadStatusView.setRetryClickListener(view1 -> loadData(0));
        // Retrying in the goods area refreshes only the goods, keeping the current anchor and
        // filter.
        loadStatusView1.setRetryClickListener(view12 -> getPresenter().refreshGoodsList(getActivity().getApplicationContext(),selectedAnchorId,selectedFilterType, 0));
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            // Pull-to-refresh clears both selections, unselects every anchor and moves the filter
            // row back to position 0 before reloading with type 1.
            selectedAnchorId = "";
            selectedFilterType = "";
            if (anchorAdapter != null) {
                anchorAdapter.setSelectedPosition(RecyclerView.NO_POSITION);
            }
            if (filterAdapter != null) {
                filterAdapter.setSelectedPosition(0);
            }

            loadData(1);
            EventBusBean event = new EventBusBean(90000);
            event.setObjects(StatEvents.EventJsonBuilder.INSTANCE.buildClickEvent("Home_refresh", "下拉刷新"));
            EventBus.getDefault().post(event);
        });
        // The adapters are built before loadData so that they exist when results arrive.
        setupAnchorList();
        setupFilterList();
        setupGoodsList();
        loadData(0);
    }

    @Override
    public void onLoginExpired() {
        showToast("登录已过期，请重新登录。");
        // The user service is looked up by its simple class name. If logout throws, the exception
        // is printed and the code still goes on to reset the loading and error views.
        Object service = RouterRegister.getInstance().getService(IUserService.class.getSimpleName());
        if (service != null) {
            try {
                ((IUserService) service).logout(getActivity());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        hideLoading();
        onError(null);
    }

    @Override
    public void showError(String error) {
        // The message is ignored. This clears loading and then shows the empty state in the goods
        // area.
        hideLoading();
        loadStatusView1.empty();
    }

    @Override
    public void showLoading(String msg) {
        // The message is ignored. Only the goods-area status view changes.
        loadStatusView1.loading();
    }

    /**
     * 直播博主列表
     */
    @Override
    public void showAnchors(List<HomeAnchorBean> data) {
        //加载直播博主
        if(data != null && data.size() > 0) {
            // Only a non-empty list replaces the anchors. Paging is ended at once, and the row
            // smooth-scrolls to position 0 at 25 ms per inch. A null or empty list shows the error
            // state in the anchor area.
            anchors = data;
            anchorAdapter.setNewData(anchors);
            anchorAdapter.loadMoreEnd();
            centerLayoutManager.setMillisecondsPerInch(25.0F).smoothScrollToPosition(rec_anchor_list, new RecyclerView.State(), 0);
        }else{
            loadStatusView.error();
        }
    }

    /**
     * 商品列表更新关注状态后
     */
    @Override
    public void updateRefreshState(int position, int refreshState, boolean requestResult) {
        // The follow state changes only when the request succeeded. position must index the
        // adapter's current data.
        if(requestResult){
            goodsAdapter.getData().get(position).getGoods().setIsSubscribe(refreshState);
            goodsAdapter.notifyItemChanged(position);
        }
    }

    void showGoodsPopup(View attachView, int position,  HomeGoodsBean goodsBean) {
        if (goodsPopup == null) {
            goodsPopup = new MorePopupWindow(getActivity());
        }
        // The dismiss listener and the callback are set on every call, so the callback acts on the
        // latest bean and position. Calling again while the popup is showing closes it.
        goodsPopup.setOnDismissListener(new HomePickDismissListener(this));
        goodsPopup.setListener(new HomePickGoodsCallback(this,goodsBean)).setPosition(position);
        if (goodsPopup.isShowing()) {
            goodsPopup.dismiss();
        } else {
            goodsPopup.showAt(attachView,goodsBean);
        }
    }

    @Override
    public void updateLoadState(int position, int loadState, boolean requestResult) {
        if(requestResult){
            HomeGoodsBean details = goodsAdapter.getData().get(position).getGoods();
            details.setIsCollect(loadState);
            // The collect count follows the new state. With 5 collects, state 1 gives 6, and any
            // other state gives 4.
            if(loadState == 1){
                details.setCollects(details.getCollects() + 1);
            }else{
                details.setCollects(details.getCollects() - 1);
            }
            goodsAdapter.notifyItemChanged(position);

            // The popup shows the updated like state and then closes.
            if(goodsPopup != null) {
                goodsPopup.bindLikeState(details);
                goodsPopup.dismiss();
            }
        }
    }


    /**
     * 商品分享弹窗分享各平台
     */
    void showShareDialog(HomeGoodsBean goodsBean) {
        ShareDialog dialog = ShareDialog.newInstance();
        // The dialog is shown before its listener is set, and it closes only after a share starts.
        dialog.show(getActivity().getSupportFragmentManager(), "ShareDialogFragment");
        dialog.setListener(type -> {
            // When indexActivity is null, the tap is ignored and the dialog stays open.
            if (indexActivity != null) {
                // The link is the share URL with the goods id appended. The shared text fills the
                // share_goods_module string with the anchor name and the title, and the raw string
                // serves as the title.
                String shareLink = goodsBean.getShareUrl() + goodsBean.getGoodsId();
                String name = FormatUtils.format(getString(R.string.share_goods_module),
                        new Object[]{goodsBean.getAnchorName(), goodsBean.getTitle()});
                String title = getString(R.string.share_goods_module);

                ShareDispatcher
                        .getInstance()
                        .setMode(ShareDispatcher.MODE_HELPER)
                        .shareWithImage(getActivity(), type, shareLink, name, title, goodsBean.getMainPic());
                dialog.dismiss();
            }
        });
    }

    @Override
    public void hideLoading() {
        // Clears the goods-area status view and stops the refresh indicator.
        loadStatusView1.removeStatusViews();
        refreshLayout.finishRefresh();
    }
    @Override
    public void showToast(String msg) {
        // The concatenation turns a null message into the text "null" instead of passing null.
        ToastUtils.show("" + msg);
    }

}
