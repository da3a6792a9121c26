// Stand-in for SmartRefreshLayout 1.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.meltaria.app.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Hosts one content view. Pulling the content down past the header's height (or autoRefresh())
 * starts a refresh and calls the refresh listeners; pulling it up at its end starts a load-more.
 * finishRefresh / finishLoadMore end them and let the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private enum State { None, PullDownToRefresh, ReleaseToRefresh, Refreshing, PullUpToLoad, ReleaseToLoad, Loading }

    private static final float DRAG_RATE = 0.5f;

    private final HintView mHeader;
    private final HintView mFooter;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private final int mTouchSlop;
    private View mContent;

    private boolean mEnableRefresh;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mNoMoreData;
    private State mState = State.None;
    private int mSpinner;
    private float mTouchY;
    private boolean mDragging;
    private boolean mDraggingDown;
    private ValueAnimator mAnimator;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mFooterHeight = (int) (50 * density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshLayout);
        mEnableRefresh = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableRefresh, true);
        mManualLoadMore = ta.hasValue(R.styleable.SmartRefreshLayout_srlEnableLoadMore);
        mEnableLoadMore = ta.getBoolean(R.styleable.SmartRefreshLayout_srlEnableLoadMore, false);
        ta.recycle();
        // The header and footer are plain grey one-line text hints. The library instead uses its
        // own animated default views, or ones the app sets.
        mHeader = new HintView(context, R.string.srl_header_pulling);
        mFooter = new HintView(context, R.string.srl_footer_pulling);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContent = getChildAt(0);
        }
        addView(mHeader);
        addView(mFooter);
    }

    private View getContent() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader && child != mFooter) {
                    mContent = child;
                    break;
                }
            }
            if (mHeader.getParent() == null) {
                addView(mHeader);
                addView(mFooter);
            }
        }
        return mContent;
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContent();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
        }
        int width = resolveSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        mHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = getContent();
        if (content != null) {
            content.layout(0, 0, width, height);
        }
        mHeader.layout(0, -mHeaderHeight, width, 0);
        mFooter.layout(0, height, width, height + mFooterHeight);
    }

    // ---- dragging ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        View content = getContent();
        if (content == null || mState == State.Refreshing || mState == State.Loading) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = e.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - mTouchY;
                if (!mDragging) {
                    boolean down = dy > mTouchSlop && mEnableRefresh && !canScroll(content, -1);
                    // Load-more starts only when the content is pulled up past the footer's
                    // height; the library by default also starts it by itself once the list is
                    // scrolled to its end.
                    boolean up = dy < -mTouchSlop && isLoadMoreOn() && !canScroll(content, 1);
                    if (down || up) {
                        mDragging = true;
                        mDraggingDown = down;
                        mTouchY = e.getY();
                        dy = 0;
                        MotionEvent cancel = MotionEvent.obtain(e);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    // The pull follows the finger at a flat half rate with no limit, unlike the
                    // library, which damps the pull and stops it at a maximum drag height; the 2.5
                    // × header height passed to onHeaderMoving below is only reported here and
                    // never enforced.
                    int offset = (int) (dy * DRAG_RATE);
                    moveSpinner(mDraggingDown ? Math.max(0, offset) : Math.min(0, offset), true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isLoadMoreOn() {
        return mEnableLoadMore && !mNoMoreData;
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mHeader.setTranslationY(spinner);
        mFooter.setTranslationY(spinner);
        if (isDragging) {
            if (spinner > 0) {
                setState(spinner >= mHeaderHeight ? State.ReleaseToRefresh : State.PullDownToRefresh);
            } else if (spinner < 0) {
                setState(-spinner >= mFooterHeight ? State.ReleaseToLoad : State.PullUpToLoad);
            }
        }
        if (mMultiPurposeListener != null && spinner >= 0) {
            mMultiPurposeListener.onHeaderMoving(mHeader, isDragging, spinner * 1f / mHeaderHeight,
                    spinner, mHeaderHeight, (int) (mHeaderHeight * 2.5f));
        }
    }

    private void onRelease() {
        if (mState == State.ReleaseToRefresh) {
            startRefresh();
        } else if (mState == State.ReleaseToLoad) {
            startLoadMore();
        } else {
            setState(State.None);
            animateSpinner(0);
        }
    }

    private void animateSpinner(int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, target);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        mAnimator.start();
    }

    private void setState(State state) {
        mState = state;
        switch (state) {
            case PullDownToRefresh: mHeader.setText(R.string.srl_header_pulling); break;
            case ReleaseToRefresh: mHeader.setText(R.string.srl_header_release); break;
            case Refreshing: mHeader.setText(R.string.srl_header_refreshing); break;
            case PullUpToLoad: mFooter.setText(R.string.srl_footer_pulling); break;
            case ReleaseToLoad: mFooter.setText(R.string.srl_footer_release); break;
            case Loading: mFooter.setText(R.string.srl_footer_loading); break;
            default: break;
        }
    }

    private void startRefresh() {
        setState(State.Refreshing);
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(State.Loading);
        animateSpinner(-mFooterHeight);
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        mFooter.setText(noMoreData ? R.string.srl_footer_nothing : R.string.srl_footer_pulling);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    /** Shows the header and starts a refresh as if pulled; false when one is already running. */
    @Override
    public boolean autoRefresh() {
        if (mState != State.None || !mEnableRefresh) {
            return false;
        }
        setState(State.Refreshing);
        animateSpinner(mHeaderHeight);
        // the listeners run after the caller's own set-up, as after the pull animation
        post(() -> {
            if (mState != State.Refreshing) {
                return;
            }
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The refresh ends at once, unlike the library, which keeps a refresh open for a short
        // minimum time when finishRefresh() comes right after it started. Here the finish text is
        // set and the content springs back in the same step.
        return finishRefresh(0, true);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    private RefreshLayout finishRefresh(int delayed, boolean success) {
        Runnable finish = () -> {
            if (mState == State.Refreshing) {
                mHeader.setText(success ? R.string.srl_header_finish : R.string.srl_header_failed);
                mState = State.None;
                animateSpinner(0);
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // Load-more also ends at once here, with no minimum open time and no pause on the finish
        // text before the content slides back.
        return finishLoadMore(0, true);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success);
    }

    private RefreshLayout finishLoadMore(int delayed, boolean success) {
        Runnable finish = () -> {
            if (mState == State.Loading) {
                mFooter.setText(mNoMoreData ? R.string.srl_footer_nothing
                        : success ? R.string.srl_footer_finish : R.string.srl_footer_failed);
                mState = State.None;
                animateSpinner(0);
            }
        };
        if (delayed > 0) {
            postDelayed(finish, delayed);
        } else {
            finish.run();
        }
        return this;
    }

    /** The one-line hint above (header) or below (footer) the content. */
    private static final class HintView extends TextView implements RefreshHeader {
        HintView(Context context, @StringRes int text) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            setTextSize(14);
            setText(text);
        }
    }
}
