/*
 * A small popup with like and share buttons, shown beside an anchor view for one list item. The
 * caller sets the item index with setPosition and a callback with setListener, then calls showAt
 * with the item's data. Clicks report that index back through ActionListener. bindLikeState
 * refreshes the like checkbox and count, for example after the caller's like request changes the
 * data.
 */
package com.meltaria.plat_home_lib.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.meltaria.basekit.entity.home.HomeGoodsBean;
import com.meltaria.basekit.utinity.display.DensityUtil;
import com.meltaria.plat_home_lib.R;

/**
 * 点赞或分享
 */
public class MorePopupWindow extends PopupWindow implements View.OnClickListener {
    private View contentView;
    private AppCompatCheckBox likeCheckBox;
    private AppCompatTextView likeCountView;

    private Context context;
    /**
     * Passed to the listener unchanged; stays 0 until setPosition is called.
     */
    private int itemPosition;

    private ActionListener listener;

    private int popupWidth;
    private int popupHeight;

    public MorePopupWindow(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_popup_more, null);
        setContentView(contentView);
        contentView.findViewById(R.id.layout_like).setOnClickListener(this);
        contentView.findViewById(R.id.layout_share).setOnClickListener(this);
        likeCheckBox = contentView.findViewById(R.id.cbx_like);
        likeCountView = contentView.findViewById(R.id.tv_like);

        // The size is fixed at 110 x 28 dp rather than measured from the layout, and showAt uses
        // these values to place the window.
        popupHeight = DensityUtil.dp2px(context, 28d);
        popupWidth = DensityUtil.dp2px(context, 110d);
        // 设置弹出窗体的高
        setHeight(popupHeight);
        // 设置弹出窗体的宽
        setWidth(popupWidth);
        // 设置弹出窗体可点击
        setFocusable(true);
        // Being both focusable and outside-touchable lets a tap outside the window dismiss it.
        setOutsideTouchable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.PraiseOrCommentAnimationStyle);
        update();
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0);
        // 设置弹出窗体的背景
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Like leaves the popup open, so bindLikeState can update it in place. Share dismisses it,
        // but only when a listener is set.
        if (viewId == R.id.layout_like) {
            if (listener != null) {
                listener.onLike(itemPosition);
            }
        } else if (viewId == R.id.layout_share) {
            if (listener != null) {
                listener.onShare(itemPosition);
                dismiss();
            }
        }
    }

    public MorePopupWindow setPosition(int position) {
        itemPosition = position;
        return this;
    }

    public MorePopupWindow setListener(ActionListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 显示在指定控件上
     *
     * @param actionView 控件
     */
    public void showAt(View actionView, HomeGoodsBean bean) {
        if (actionView == null) {
            return;
        }

        // bean must be non-null. The like box is checked only when getIsCollect is exactly 1.
        likeCheckBox.setChecked(bean.getIsCollect() == 1);
        likeCountView.setText(bean.getCollects() + "");
        int[] location = new int[2];
        actionView.getLocationOnScreen(location);
        // Puts the popup's right edge at the anchor's left edge and centres it vertically.
        // Example: an anchor at y 500 that is 40 px tall, with a 56 px popup, gives y = 500 + (40
        // - 56) / 2 = 492.
        showAtLocation(actionView, Gravity.NO_GRAVITY,
                location[0] - popupWidth - DensityUtil.dp2px(context, 0d),
                location[1] + (actionView.getHeight() - popupHeight) / 2);
    }

    /**
     * Same binding as in showAt but without moving the window; bean must be non-null.
     */
    public void bindLikeState(HomeGoodsBean bean) {
        likeCheckBox.setChecked(bean.getIsCollect() == 1);
        likeCountView.setText(bean.getCollects() + "");
    }

    private int measureHeight(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    private int measureWidth(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }

    public interface ActionListener {

        void onLike(int position);

        void onShare(int position);
    }
}
