/*
 * Robolectric tests of uikit widgets, built directly on the application context without an
 * activity. Touches are delivered by calling onTouchEvent with synthetic events from event(), and
 * clicks by performClick. Each test reads back text, compound drawables, child counts or listener
 * effects.
 */
package com.meltaria.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.meltaria.uikit.editext.CleanableEditText;
import com.meltaria.uikit.editext.PhoneEditText;
import com.meltaria.uikit.loadstatusview.LoadStatusView;
import com.meltaria.uikit.switchbutton.SwitchButton;
import com.meltaria.uikit.topbar.QMUITopBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UikitViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds an event with down time and event time both now, at (x, 10), with no meta state.
     */
    private static MotionEvent event(int action, float x) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, 10, 0);
    }

    @Test
    public void cleanableEditTextClearsOnItsIcon() {
        CleanableEditText edit = new CleanableEditText(context);
        edit.setText("口红");
        // Index 2 is the right-hand compound drawable. The clear icon stays absent while the field
        // is unfocused, even with text.
        assertEquals(null, edit.getCompoundDrawables()[2]);
        edit.setHasFocus(true);
        assertNotNull(edit.getCompoundDrawables()[2]);
        // The layout gives the view a width of 400, so the touch x can be computed from the right
        // edge.
        edit.layout(0, 0, 400, 60);
        // The x is 2 px inside the right padding edge, within the clear icon, and ACTION_UP on it
        // clears the text.
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 400 - edit.getPaddingRight() - 2));
        assertEquals("", edit.getText().toString());
        assertEquals(null, edit.getCompoundDrawables()[2]);
    }

    @Test
    public void phoneEditTextGroupsDigits() {
        PhoneEditText edit = new PhoneEditText(context);
        edit.setText("13800001234");
        // Eleven digits are grouped 3-4-4 with spaces.
        assertEquals("138 0000 1234", edit.getText().toString());
        // Deleting range 3–5 removes the space after 138 and one 0. The remaining ten digits
        // 1380001234 regroup as 138 0001 234.
        edit.getText().delete(3, 5);
        assertEquals("138 0001 234", edit.getText().toString());
    }

    @Test
    public void switchButtonTogglesAndTells() {
        SwitchButton button = new SwitchButton(context);
        boolean[] told = {false};
        button.setOnCheckedChangeListener((view, checked) -> told[0] = checked);
        // A single click both checks the button and reports true to the listener.
        button.performClick();
        assertTrue(button.isChecked());
        assertTrue(told[0]);
    }

    @Test
    public void loadStatusViewShowsStatusOverContentAndRetries() {
        LoadStatusView status = new LoadStatusView(context);
        View content = new View(context);
        status.addView(content);
        int[] retries = {0};
        status.setRetryClickListener(v -> retries[0]++);
        // error() adds a status view as a second child over the content, and that view's click
        // runs the retry listener.
        status.error();
        assertEquals(2, status.getChildCount());
        status.getChildAt(1).performClick();
        assertEquals(1, retries[0]);
        status.setEmptyIconAndText(0, "暂无内容了");
        // empty() replaces the error view instead of adding another, so the count stays at 2 and
        // shows the text set just before.
        status.empty();
        assertEquals(2, status.getChildCount());
        assertEquals("暂无内容了", ((android.widget.TextView) status.findViewById(R.id.uikit_status_empty_text)).getText().toString());
        // Only the status views go; the content view added first is still child 0.
        status.removeStatusViews();
        assertEquals(1, status.getChildCount());
        assertEquals(content, status.getChildAt(0));
    }

    @Test
    public void customViewPagerIgnoresSwipesWhenPagingDisabled() {
        CustomViewPager pager = new CustomViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(context);
                container.addView(page);
                return page;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        // With paging enabled by default and an adapter of two pages, a down event is consumed.
        assertTrue(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        pager.setPagingEnabled(false);
        // Once paging is disabled, both touch handling and interception refuse the event, so a
        // parent or child can take the swipe.
        assertFalse(pager.onTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
        assertFalse(pager.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100)));
    }

    @Test
    public void focusViewShowsItsState() {
        FocusView focus = new FocusView(context);
        // FocusView inflates its own layout in the constructor, so tv_text can be found before it
        // is attached.
        android.widget.TextView text = focus.findViewById(R.id.tv_text);
        assertEquals("+关注", text.getText().toString());
        focus.setChecked(true);
        assertEquals("已关注", text.getText().toString());
    }

    @Test
    public void topBarHoldsButtonsAndTitle() {
        QMUITopBar bar = new QMUITopBar(context);
        View back = bar.addLeftImageButton(R.drawable.uikit_icon_edit_clear, R.id.qmui_topbar_item_left_menu1);
        bar.addRightView(new View(context), R.id.qmui_topbar_item_right_menu1);
        bar.setTitle("我的关注");
        assertEquals(back, bar.findViewById(R.id.qmui_topbar_item_left_menu1));
        assertNotNull(bar.findViewById(R.id.qmui_topbar_item_right_menu1));
        // The child count is pinned at 3 after these calls, so any change in how the bar adds its
        // items or title shows up here.
        assertEquals(3, bar.getChildCount());
    }
}
