/*
 * Runs the search screen: a search bar on top, with either the pre-search panel or the results
 * panel below it. showFragment swaps the two panels by hiding and showing them in one transaction
 * on activity_main_content. Keywords reach search() from four places: the input box through
 * doSearch, the launch or new intents through handleIntent, and history clicks in the pre-search
 * fragment. search() fills both the real input and the display bar, stores keywordBean, and
 * switches to results. currentFragmentTag and keywordBean are saved across recreation, and the
 * back key uses the tag to step from results back to pre-search before finishing.
 */
package com.meltaria.plat_search_lib.page.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.entity.base.EventBusBean;
import com.meltaria.basekit.entity.search.SearchBean;
import com.meltaria.basekit.input.KeyboardUtils;
import com.meltaria.basekit.statusbar.StatusBarUtil;
import com.meltaria.basekit.toast.ToastUtils;
import com.meltaria.basekit.utinity.common.StatEvents;
import com.meltaria.plat_search_lib.R;
import com.meltaria.plat_search_lib.R2;
import com.meltaria.plat_search_lib.base.BaseSearchMvpActivity;
import com.meltaria.plat_search_lib.page.main.contract.SearchNavigationContract;
import com.meltaria.plat_search_lib.page.main.search.SearchNavigationPresenter;
import com.meltaria.uikit.editext.CleanableEditText;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索主页面
 * 管理两个 Fragment：
 *  SearchPreFragment - 搜索前（热词、历史）
 *  SearchResultFragment - 搜索结果
 */
public class SearchActivity extends BaseSearchMvpActivity<SearchNavigationPresenter> implements SearchNavigationContract.SearchNavigationView {

    /**
     * Assigned at the start of onCreate, before the first showFragment call, which dereferences
     * it.
     */
    private FragmentManager fragmentManager;

    /**
     * These tags are also the fragment manager tags, so after recreation onCreate finds the
     * existing fragments by tag instead of adding second copies.
     */
    private static final String RESULT_FRAGMENT_TAG = "fg_result";
    private static final String PRE_FRAGMENT_TAG = "fg_pre";

    // 搜索栏根布局
    @BindView(R2.id.linear_search_bar_base)
    LinearLayout linear_search_bar_base;

    // 返回按钮
    @BindView(R2.id.search_bar_back)
    AppCompatImageView search_bar_back;
    // 取消按钮
    @BindView(R2.id.tv_search_new_cancel_search)
    AppCompatTextView tv_search_new_cancel_search;

    // 搜索框的相关控件（输入框提示|全局搜索框）
    @BindView(R2.id.linear_search_keyword_input_base)
    LinearLayout linear_search_keyword_input_base;
    // 搜索框的相关控件（输入框）
    @BindView(R2.id.edt_search_keyword_input)
    CleanableEditText edt_search_keyword_input;

    // 搜索框的相关控件（搜索框提示）
    @BindView(R2.id.linear_search_keyword_show_base)
    LinearLayout linear_search_keyword_show_base;
    // 搜索框的相关控件（搜索框提示）
    @BindView(R2.id.tv_search_new_keyword_show)
    AppCompatTextView tv_search_new_keyword_show;

    // 搜索关键词
    private SearchBean keywordBean = null;
    // 输入框提示文案
    private SearchBean hintBean = null;

    /**
     * Holds the bundle from the last handled intent. It is cleared when an intent arrives without
     * KEY_BUNDLE, so an earlier keyword search is not run again.
     */
    private Bundle pendingExtras;
    /**
     * Starts at -100, the same default handleIntent passes to getIntExtra, and changes only when
     * an intent carries EXTRA_INDEX.
     */
    private int intentIndex = -100;

    /**
     * Each fragment is created on its first display by showFragment, or recovered by tag in
     * onCreate after recreation; null means it has not been added yet.
     */
    private SearchPreFragment preFragment;
    private SearchResultFragment resultFragment;
    /**
     * Read by onKeyDown to choose between returning to pre-search and finishing, and saved under
     * "index" so the visible panel can be restored.
     */
    String currentFragmentTag;



    // 执行搜索
    final void doSearch() {
        // 获取输入的关键字，供以后使用
        String inputKey = ("" + edt_search_keyword_input.getText().toString()).trim();
        // 如果关键字/搜索内容为空，则默认执行hintBean的内容
        if (TextUtils.isEmpty(inputKey)) {
            // Empty input falls back to the hint bean: typing only spaces trims to "", so the
            // hint's keyword is searched and reported.
            search(getHintBean());

            postSearchSubmitEvent(getHintBean().getKeyWords());
        } else {
            // 不为空，则执行搜索
            search(new SearchBean(inputKey, 0, inputKey));

            // The stat event carries the trimmed text, so it matches the keyword that was actually
            // searched.
            postSearchSubmitEvent(inputKey);
        }
    }

    /**
     * 绑定需要的事件
     */
    private void bindListeners() {
        // 返回按钮
        search_bar_back.setOnClickListener(new SearchCancelListener(this));
        // 搜索按钮（取消按钮）
        tv_search_new_cancel_search.setOnClickListener(new SearchSubmitListener(this));

        // 绑定文字监听通常使用：
        // beforeTextChanged、onTextChanged、afterTextChanged，一般用afterTextChanged 即可。

        // beforeTextChanged：在某段文本改变之前被调用
        // onTextChanged: 在某段文本改变的过程被调用
        // afterTextChanged：在某段文本改变之后被调用
        edt_search_keyword_input.addTextChangedListener(new SearchTextWatcher(this));
        // text的Action监听（软键盘上的按钮搜索）
        edt_search_keyword_input.setOnEditorActionListener(new SearchEditorActionListener(this));
        // 假搜索框控件（用于显示的搜索框）
        linear_search_keyword_show_base.setOnClickListener(new SearchFocusListener(this));
        // 输入框触摸监听
        edt_search_keyword_input.setOnTouchListener(new SearchTouchListener(this));
    }

    /**
     * 底层事件：输入框搜索
     * @param keyword
     */
    private void postSearchSubmitEvent(String keyword){
        // Posts code 90000 on the default EventBus, carrying a click-stat JSON whose "keyword"
        // parameter is the submitted text.
        EventBusBean eventBusBean = new EventBusBean(90000);
        eventBusBean.setObjects(
                StatEvents.EventJsonBuilder.INSTANCE
                        .buildClickEventWithParam("Search_submit","输入搜索", "keyword",keyword)
        );
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * 切换显示的Fragment
     */
    final void showFragment(String tag) {
        // A null or empty tag, such as a restored state with nothing saved, returns before any bar
        // change or transaction.
        if (TextUtils.isEmpty(tag)) return;
        // The bar state changes at once, while the fragment swap below only takes effect when the
        // committed transaction runs.
        updateSearchBarState(tag);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (tag) {
            case PRE_FRAGMENT_TAG:
                // Both existing fragments are hidden first, so after commit only the one handled
                // by this case is visible.
                hideFragments(transaction);
                if (preFragment == null) {
                    preFragment = SearchPreFragment.newInstance();
                    // The first display adds the fragment under its tag so it can be found again
                    // after recreation.
                    transaction.add(R.id.activity_main_content, preFragment, PRE_FRAGMENT_TAG);
                } else {
                    // A fragment being shown again is marked user-visible before show is queued.
                    preFragment.setUserVisibleHint(true);
                    transaction.show(preFragment);
                }
                currentFragmentTag = PRE_FRAGMENT_TAG;
                break;
            case RESULT_FRAGMENT_TAG:
                hideFragments(transaction);
                if (resultFragment == null) {
                    resultFragment = SearchResultFragment.newInstance();
                    transaction.add(R.id.activity_main_content, resultFragment, RESULT_FRAGMENT_TAG);
                } else {
                    resultFragment.setUserVisibleHint(true);
                    transaction.show(resultFragment);
                }
                currentFragmentTag = RESULT_FRAGMENT_TAG;
                break;
        }

        // commit schedules the transaction rather than running it, so the fragment is not yet
        // attached when this method returns.
        transaction.commit();
    }

    /**
     * 更新搜索框显示状态
     * @param tag 搜索模块tag
     */
    private void updateSearchBarState(String tag) {
        // Results mode hides the keyboard, shows the display bar and hides the cancel button. Pre
        // mode moves the cursor to the end, reverses the visibility and posts an event. Any other
        // tag gets pre-mode visibility only.
        switch (tag) {
            case RESULT_FRAGMENT_TAG:
                KeyboardUtils.showOrHideKeyboard(edt_search_keyword_input,0);
                linear_search_keyword_show_base.setVisibility(View.VISIBLE);
                tv_search_new_cancel_search.setVisibility(View.GONE);
                break;
            case PRE_FRAGMENT_TAG:
                // 移动光标到末尾
                edt_search_keyword_input.setSelection(edt_search_keyword_input.getText().toString().length());
                linear_search_keyword_show_base.setVisibility(View.GONE);
                tv_search_new_cancel_search.setVisibility(View.VISIBLE);
                // Posts code 10002 with boolValue false each time the pre-search panel is
                // selected.
                EventBusBean eventBusBean = new EventBusBean(10002);
                eventBusBean.setBoolValue(false);
                EventBus.getDefault().post(eventBusBean);
                break;
            default:
                linear_search_keyword_show_base.setVisibility(View.GONE);
                tv_search_new_cancel_search.setVisibility(View.VISIBLE);
                break;
        }
    }

    public SearchBean getHintBean() {
        return hintBean;
    }

    /**
     * The description becomes the placeholder, and a null bean or empty description clears it. The
     * bean is stored either way, so doSearch still searches a hint whose description is empty.
     */
    public void setHintBean(SearchBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.getDesc())) {
            // 搜索词显示为描述
            edt_search_keyword_input.setHint(bean.getDesc());
        } else {
            edt_search_keyword_input.setHint("");
        }
        hintBean = bean;
    }

    @Override
    protected void initView() {
        // 处理状态栏
        linear_search_bar_base.setPadding(0, StatusBarUtil.getStatusBarHeight(getApplicationContext()), 0, 0);
        // 隐藏软键盘
        KeyboardUtils.showOrHideKeyboard(edt_search_keyword_input,0);;
        // 绑定事件
        bindListeners();

        // Installs a fixed default hint so empty submissions have a keyword; SearchPreFragment
        // installs the same bean again whenever hot words load.
        setHintBean(new SearchBean("李佳琦", 0, "试试搜索“李佳琦”"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fragments themselves are restored by the fragment manager; only the visible tag and
        // the current keyword need saving here.
        outState.putString("index", currentFragmentTag);
        outState.putSerializable("keyword", keywordBean);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // 状态恢复
            currentFragmentTag = savedInstanceState.getString("index");
            keywordBean = (SearchBean) savedInstanceState.getSerializable("keyword");
            // The recreated fragments are looked up by tag so showFragment shows them instead of
            // adding duplicates.
            resultFragment = (SearchResultFragment)fragmentManager.findFragmentByTag(RESULT_FRAGMENT_TAG);
            preFragment = (SearchPreFragment)fragmentManager.findFragmentByTag(PRE_FRAGMENT_TAG);
            // If no tag was saved, showFragment returns early and the recreated fragments keep the
            // visibility the fragment manager restored.
            showFragment(currentFragmentTag);
        } else {
            // 首次创建时显示SearchPreFragment
            showFragment(PRE_FRAGMENT_TAG);
            // The launch intent is handled only on first creation, after the pre-search panel is
            // queued, so a keyword extra switches straight to results. After recreation the intent
            // is not replayed.
            handleIntent(getIntent());

            // The page-view stat event is posted once per fresh creation, not after recreation.
            EventBusBean eventBusBean = new EventBusBean(90000);
            eventBusBean.setObjects(
                    StatEvents.EventJsonBuilder.INSTANCE
                            .buildClickEvent("Search_page","搜索页面")
            );
            EventBus.getDefault().post(eventBusBean);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press is handled, so holding back does not switch panels or
        // finish repeatedly.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // 如果当前正在显示结果Fragment，则返回到preFragment
            if (!TextUtils.isEmpty(currentFragmentTag) && currentFragmentTag.equals(RESULT_FRAGMENT_TAG)) {
                // 切换到preFragment
                showFragment(PRE_FRAGMENT_TAG);
            } else {
                // 关闭Activity
                finish();
            }
            // must return
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to the running activity goes through the same handling, so a new
        // keyword extra triggers a new search.
        handleIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen pauses.
        KeyboardUtils.showOrHideKeyboard(edt_search_keyword_input,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_search;
    }

    @Override
    protected boolean isCustomTouchEnabled() {
        // As a side effect, registers a focus listener through the base class. When the listener
        // reports focus gained, the input is made non-focusable in both touch and normal modes.
        // Returning true enables the base's custom touch handling.
        setFocusListener(hasFocus -> {
            if (hasFocus) {
                edt_search_keyword_input.setFocusableInTouchMode(false);
                edt_search_keyword_input.setFocusable(false);
            }
        });
        return true;
    }

    public SearchBean getKeywordBean() {
        return keywordBean;
    }

    @Override
    protected SearchNavigationPresenter createPresenter() {
        return new SearchNavigationPresenter();
    }

    /**
     * 供外部使用
     * @param context
     * @return
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    public void handleIntent(Intent intent) {
        // A null intent leaves the stored bundle unchanged, so its keyword is searched again
        // below.
        if (intent != null) {
            // The index is replaced only when its extra is present, so an earlier index survives
            // intents without it. The bundle is cleared when its extra is absent.
            if (intent.hasExtra(BaseConfig.EXTRA_INDEX)) {
                intentIndex = intent.getIntExtra(BaseConfig.EXTRA_INDEX, -100);
            }

            if (intent.hasExtra(BaseConfig.KEY_BUNDLE)) {
                pendingExtras = intent.getBundleExtra(BaseConfig.KEY_BUNDLE);
            } else {
                pendingExtras = null;
            }
        }
        // 处理 pendingExtras 中的内容
        if (pendingExtras != null) {
            // 如果有关键字
            if (pendingExtras.get(BaseConfig.KEY_KEYWORD) != null) {
                // get() only tests presence; getString returns null when the value is not a
                // String, and the isEmpty check then skips the search.
                String keyword = pendingExtras.getString(BaseConfig.KEY_KEYWORD);
                if (!TextUtils.isEmpty(keyword)) {
                    // The keyword serves as both keyword and description, as in doSearch.
                    search(new SearchBean(keyword, 0, keyword));
                }
            }
        }
    }

    public void setKeywordBean(SearchBean keywordBean) {
        this.keywordBean = keywordBean;
    }

    /**
     * 执行搜索
     * @param searchBean 关键字
     */
    public void search(SearchBean searchBean) {
        // A null bean or empty keyword only shows a toast and changes nothing; for example, a
        // history entry with an empty keyword does nothing but toast.
        if (searchBean != null && !TextUtils.isEmpty(searchBean.getKeyWords())) {
            KeyboardUtils.showOrHideKeyboard(edt_search_keyword_input,0);;
            // setText also fires the SearchTextWatcher registered in bindListeners.
            edt_search_keyword_input.setText(searchBean.getKeyWords());
            tv_search_new_keyword_show.setText(searchBean.getKeyWords());
            // The keyword is stored before the switch, so getKeywordBean already returns it when
            // the results panel is shown.
            setKeywordBean(searchBean);
            showFragment(RESULT_FRAGMENT_TAG);
        } else {
            showToast("请输入搜索内容");
        }
    }

    /**
     * 隐藏所有的Fragment
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Fragments whose add is still queued are hidden too; hiding runs after the queued add.
        if (preFragment != null) transaction.hide(preFragment);
        if (resultFragment != null) transaction.hide(resultFragment);

        // Blanked here, then set again by the calling case in showFragment.
        currentFragmentTag = "";
    }

    @Override
    public void showToast(String message) {
        ToastUtils.show(message);
    }
}
