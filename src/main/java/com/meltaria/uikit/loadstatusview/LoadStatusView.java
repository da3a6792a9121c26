/*
 * Shows one status page at a time (loading, empty or error) over the other children of a
 * FrameLayout. Each page is inflated on first use, kept in its field and reused after that.
 * loading(), empty() and error() all hand their page to showStatusView, which first detaches any
 * status page still attached and then adds the new one last, at full size. The empty page's icon
 * and text are kept in fields, so they can be set before or after that page exists. The error page
 * reads the retry listener when tapped, so the listener can be set or replaced at any time.
 */
package com.meltaria.uikit.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltaria.uikit.R;

/**
 * Shows one status page over its content: loading, empty (icon and text) or error (a tap calls
 * the retry listener). removeStatusViews shows the content again.
 */
public class LoadStatusView extends FrameLayout {
    /**
     * Each page stays null until its show method first runs; later calls re-add that same instance
     * instead of inflating again.
     */
    private View loadingView;
    private View emptyView;
    private View errorView;
    /**
     * 0 means no icon, and bindEmpty then hides the image view.
     */
    private int emptyIconRes;
    /**
     * While this is null, bindEmpty leaves the text that the layout supplies.
     */
    private String emptyText;
    private View.OnClickListener retryListener;

    public LoadStatusView(Context context) {
        super(context);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loading() {
        if (loadingView == null) {
            loadingView = inflate(R.layout.uikit_status_loading);
        }
        showStatusView(loadingView);
    }

    public void empty() {
        if (emptyView == null) {
            emptyView = inflate(R.layout.uikit_status_empty);
        }
        bindEmpty();
        showStatusView(emptyView);
    }

    public void error() {
        if (errorView == null) {
            errorView = inflate(R.layout.uikit_status_error);
            // The listener is read on each tap rather than captured here, so a
            // setRetryClickListener call after the first error() still takes effect; with no
            // listener set, a tap does nothing.
            errorView.setOnClickListener(v -> {
                if (retryListener != null) {
                    retryListener.onClick(v);
                }
            });
        }
        showStatusView(errorView);
    }

    public void removeStatusViews() {
        // The parent check skips a page that was inflated but is not attached now; pages not yet
        // inflated are still null and are skipped too.
        for (View view : new View[]{loadingView, emptyView, errorView}) {
            if (view != null && view.getParent() == this) {
                removeView(view);
            }
        }
    }

    public void setEmptyIconAndText(int iconRes, String text) {
        emptyIconRes = iconRes;
        emptyText = text;
        // Before the empty page exists the values are only stored; empty() binds them right after
        // it inflates the page.
        if (emptyView != null) {
            bindEmpty();
        }
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        retryListener = listener;
    }

    private View inflate(int layoutRes) {
        // With attachToRoot false the view gets this FrameLayout's layout params but is not added;
        // only showStatusView adds it.
        return LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
    }

    /**
     * Added last, so it lies over the content children.
     */
    private void showStatusView(View view) {
        // Removing first keeps at most one status page attached, so going from loading to error
        // does not stack the two pages.
        removeStatusViews();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void bindEmpty() {
        ImageView iconView = emptyView.findViewById(R.id.uikit_status_empty_icon);
        // Example: setEmptyIconAndText(0, "No data") hides the icon and shows only the text.
        iconView.setVisibility(emptyIconRes == 0 ? View.GONE : View.VISIBLE);
        if (emptyIconRes != 0) {
            iconView.setImageResource(emptyIconRes);
        }
        if (emptyText != null) {
            ((TextView) emptyView.findViewById(R.id.uikit_status_empty_text)).setText(emptyText);
        }
    }
}
