/*
 * Sets up the home screen in initView: the drawer starts locked closed, the left panel fragment is
 * reused or added once, the presenter loads the tabs back into showTabs, the home fragment is
 * shown and the launch intent is checked for a push jump. onNewIntent repeats that check for later
 * intents. Stat events with code 90000 and a JSONObject payload go to the presenter for upload.
 */
package com.meltaria.plat_home_lib.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.a.b.SchemeNavigator;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.base.PushJumpBean;
import com.meltaria.plat_home_lib.R;
import com.meltaria.plat_home_lib.base.BaseHomeMvpActivity;
import com.meltaria.plat_home_lib.page.home.IndexHomeFragment;
import com.meltaria.plat_home_lib.page.left.IndexLeftFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The app's home: a drawer with the user panel on the left, the home fragment in the content area
 * and the bottom tabs. It also opens the page a push click asked for and uploads the stat events
 * (EventBus code 90000) that the screens post.
 */
public class IndexActivity extends BaseHomeMvpActivity<IndexPresenter> implements IndexContract.IndexView {

    DrawerLayout drawerLayout;
    IndexLeftFragment leftFragment;
    private View contentLayout;
    private CommonTabLayout tabLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_index;
    }

    @Override
    protected IndexPresenter createPresenter() {
        return new IndexPresenter();
    }

    @Override
    protected boolean initEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        drawerLayout = findViewById(R.id.drawer_layout);
        contentLayout = findViewById(R.id.layout_content);
        tabLayout = findViewById(R.id.tab_layout);
        // The drawer opens only through toggleDrawer (the avatar button when logged in).
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new IndexDrawerListener(this));

        FragmentManager manager = getSupportFragmentManager();
        // After a recreate the FragmentManager already holds the left panel in fl_left, so it is
        // reused. A new one is added only when none is found, so a second panel never stacks on
        // top.
        leftFragment = (IndexLeftFragment) manager.findFragmentById(R.id.fl_left);
        if (leftFragment == null) {
            leftFragment = IndexLeftFragment.newInstance();
            manager.beginTransaction().add(R.id.fl_left, leftFragment).commit();
        }
        tabLayout.setOnTabSelectListener(new IndexTabListener(this));
        // The presenter answers synchronously through showTabs, so tabLayout must already be found
        // above.
        getPresenter().loadTabs(this);
        showFragment("home");
        dispatchPushJump(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from here on, not the one that first
        // started the activity.
        setIntent(intent);
        dispatchPushJump(intent);
    }

    @Override
    public void showTabs(ArrayList<CustomTabEntity> tabs) {
        tabLayout.setTabData(tabs);
    }

    /**
     * Shows the content fragment under tag, creating it on first use, and hides the others.
     */
    public void showFragment(String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every added fragment except the left panel and the one under tag. The left panel
        // is compared by identity, so it stays visible whatever its tag.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != leftFragment && !tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        // Only "home" can be created here; any other tag with no fragment yet leaves every content
        // fragment hidden.
        if (fragment == null) {
            if ("home".equals(tag)) {
                transaction.add(R.id.fl_content, IndexHomeFragment.newInstance(), tag);
            }
        } else {
            transaction.show(fragment);
        }
        // commitAllowingStateLoss runs even after the state has been saved without throwing, but
        // the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public void toggleDrawer(boolean open) {
        if (open) {
            // The drawer is locked closed from initView, so it has to be unlocked before
            // openDrawer can show it. Closing does not lock it again.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerLayout.openDrawer(GravityCompat.START);
        } else {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Moves the content along with the drawer as it slides out.
     */
    void applyDrawerSlideAnimation(View drawerView, float slideOffset) {
        // slideOffset runs from 0 (closed) to 1 (open): a 300 px drawer at 0.5 shifts the content
        // 150 px, so content and drawer move together.
        contentLayout.setTranslationX(drawerView.getWidth() * slideOffset);
    }

    /**
     * Opens the page of a push click, as PushClickHandler does when the app is running.
     */
    private void dispatchPushJump(Intent intent) {
        Bundle bundle = intent == null ? null : intent.getBundleExtra(BaseConfig.KEY_BUNDLE);
        if (bundle == null || !(bundle.getSerializable(BaseConfig.JUMP_BEAN_KEY) instanceof PushJumpBean)) {
            return;
        }
        // Concatenating with "" turns a missing type into the text "null", which matches no case
        // below, so nothing opens.
        String jumpType = "" + bundle.getString(BaseConfig.JUMP_TYPE_KEY);
        PushJumpBean bean = (PushJumpBean) bundle.getSerializable(BaseConfig.JUMP_BEAN_KEY);
        // The extra is removed before navigating, so the same intent returned by getIntent later
        // does not open the page again. Types that match no case are dropped as well.
        intent.removeExtra(BaseConfig.KEY_BUNDLE);
        switch (jumpType) {
            case "goodsDetail":
            case "1000":
                SchemeNavigator.openGoodsDetails(this, bean.getGoodsId(), bean.getId(), bean.getAnchorId(),
                        bean.getSource(), "1", "search");
                break;
            case "1001":
                SchemeNavigator.openAnchorHome(this, bean.getAnchorId(), "2");
                break;
            case "1002":
                Bundle web = new Bundle();
                web.putString("x5_jump_title", bean.getTitle());
                web.putString("x5_jump_url", bean.getUrl());
                // Title and URL go to openH5Page in a bundle under the x5_jump_title and
                // x5_jump_url keys.
                SchemeNavigator.openH5Page(this, 1, web);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceiveMsg(EventBusBean event) {
        // Events with any other code, or whose payload is not a JSONObject, are ignored. MAIN
        // thread mode delivers them on the UI thread whatever thread posted them.
        if (event != null && event.getCode() == 90000 && event.getObjects() instanceof JSONObject) {
            getPresenter().reportStat((JSONObject) event.getObjects());
        }
    }
}
