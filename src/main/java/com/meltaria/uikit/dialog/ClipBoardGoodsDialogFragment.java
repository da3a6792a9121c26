/*
 * Shows one goods item in a centered, full-width dialog. newInstance puts the item into the
 * arguments. onCreateView then finds the views, wires the close and go-detail buttons and calls
 * bindGoods, which copies picture, title, price and monthly sales from the arguments into the
 * views. onCreate picks a no-title full-screen style, onViewCreated lets a touch outside close the
 * dialog, and onStart sizes and dims the window. The go-detail and dismiss listeners are plain
 * fields rather than arguments, so a recreated fragment starts without them.
 */
package com.meltaria.uikit.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.R;
import com.meltaria.basekit.dialog.AnzoUiBaseDialogFragment;
import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.basekit.image.glide.GlideLoader;

/**
 * 展示剪切板中商品信息 dialog
 */
public class ClipBoardGoodsDialogFragment extends AnzoUiBaseDialogFragment {

    /**
     * Goods travel in the arguments as a Serializable, so they are restored with the fragment.
     * bindGoods reads them back under the same BaseConfig.KEY_BASE_GOODS key.
     */
    public static ClipBoardGoodsDialogFragment newInstance(BaseGoods goods) {
        ClipBoardGoodsDialogFragment clipBoardGoodsDialogFragment = new ClipBoardGoodsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(BaseConfig.KEY_BASE_GOODS, goods);
        clipBoardGoodsDialogFragment.setArguments(bundle);
        return clipBoardGoodsDialogFragment;
    }

    @Override
    public void showFragment(FragmentManager fragmentManager, String tag) {
        super.showFragment(fragmentManager, tag);
    }

    ///////////////////////////////////////////////////////
    // 对 dialog 事件的响应
    ///////////////////////////////////////////////////////

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * 注册弹出框关闭监听器
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    /**
     * Runs the base dismissal first, then calls the registered listener, if any, with the same
     * dialog. This happens for every route that dismisses, including the close button and an
     * outside touch.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    // 点击[前往商品]按钮
    private View.OnClickListener goDetailClickListener;

    /**
     * 注册点击[前往商品]按钮监听器
     */
    public void setGoDetailClickListener(View.OnClickListener onGoDetailClickListener) {
        // Read only in onCreateView, so a listener set after the view exists never reaches the
        // button.
        this.goDetailClickListener = onGoDetailClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The lookups below assume these ids exist in this layout, because bindGoods and the click
        // wiring write to the fields without null checks.
        View view = inflater.inflate(R.layout.dialog_layout_clipbord_goods, container);
        titleView = view.findViewById(R.id.tv_title);
        contentLayout = view.findViewById(R.id.layout_content);
        picView = view.findViewById(R.id.img_goods_pic);
        goodsTitleView = view.findViewById(R.id.tv_goods_title);
        priceView = view.findViewById(R.id.tv_price);
        originalPriceView = view.findViewById(R.id.tv_price_original);
        saleNumView = view.findViewById(R.id.tv_sale_num);
        closeButton = view.findViewById(R.id.img_close);
        // The close button goes through dismiss, so onDismiss and the registered dismiss listener
        // still run.
        closeButton.setOnClickListener(this::onCloseClick);

        // 立即前往按钮
        goDetailView = view.findViewById(R.id.tv_go_detail);
        // With no listener set, the go-detail button gets no click handler, so tapping it neither
        // navigates nor closes the dialog.
        if (goDetailClickListener != null) {
            goDetailView.setOnClickListener(goDetailClickListener);
        }

        // Must run after the lookups above, since bindGoods writes into those view fields.
        bindGoods(getArguments());
        return view;
    }

    private ConstraintLayout contentLayout;
    private AppCompatTextView titleView;
    private SuperDraweeView picView;
    private AppCompatTextView goodsTitleView;
    private AppCompatTextView priceView;
    private AppCompatTextView originalPriceView;
    private AppCompatTextView saleNumView;
    private AppCompatImageView closeButton;
    private AppCompatTextView goDetailView;

    private void onCloseClick(View view) {
        this.dismiss();
    }

    /**
     * Assigned only by bindGoods; it stays null when the arguments carry no goods under the key.
     */
    private BaseGoods goods;

    /**
     * Leaves every view as inflated when the bundle is null or holds nothing under
     * BaseConfig.KEY_BASE_GOODS. Otherwise it reads the value once to test and again to cast, then
     * fills the picture, title, price and sales.
     */
    private void bindGoods(Bundle data) {
        if (data == null) {
            return;
        }
        if (data.getSerializable(BaseConfig.KEY_BASE_GOODS) != null) {
            goods = (BaseGoods) data.getSerializable(BaseConfig.KEY_BASE_GOODS);
        }
        else {
            return;
        }
        // 绑定商品数据

        GlideLoader.loadRounded(getActivity().getApplicationContext(), goods.getPic(), picView, 4);
        // A null title is shown as empty text.
        goodsTitleView.setText(goods.getTitle() == null ? "" : String.format("%s", goods.getTitle()));
        priceView.setText(goods.getPrice());
        // The sales value is placed into the label through %s, so sales 25 shows as 月销25件.
        saleNumView.setText(String.format("月销%s件", goods.getSales()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 点击外部可以dismiss
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the Dialog is built, hence onCreate. The no-title full-screen
        // theme gives the window that onStart then sizes.
        setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        // Runs each time the dialog becomes visible, so the size, dim and gravity are applied
        // again on every start.
        super.onStart();

        // set dialog 位置和大小
        Window dialogWindow = getDialog().getWindow();
        // lp is changed in place, but dimAmount and gravity only reach the window through
        // setAttributes at the end. A value of 0.7 darkens what lies behind to 70 percent of full
        // dim.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // 背景变暗 0，1f
        lp.dimAmount = 0.7f;
        // 调节屏幕宽高
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 什么都不做
     */
    private void doNothing() { }
}
