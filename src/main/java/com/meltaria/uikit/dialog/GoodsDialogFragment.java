/*
 * Shows one goods item in a centered, dimmed dialog. newInstance puts the BaseGoods into the
 * arguments; onCreateView finds the views, wires the close and detail buttons, and calls bindGoods
 * to fill in the image, title, price and monthly sales from those arguments. The goods live in the
 * arguments and are read again whenever the view is rebuilt, while the detail and dismiss
 * listeners live only in fields. onStart sizes the window, and onDismiss forwards to the optional
 * listener.
 */
package com.meltaria.uikit.dialog;

import android.app.Dialog;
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
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.meltaria.basekit.BaseConfig;
import com.meltaria.basekit.R;
import com.meltaria.basekit.entity.base.BaseGoods;
import com.meltaria.basekit.image.glide.GlideLoader;
import com.meltaria.basekit.imageloader.fresco.SuperDraweeView;
import com.meltaria.basekit.ui.BaseDialogFragment;

public class GoodsDialogFragment extends BaseDialogFragment {
    /**
     * 标题
     */
    private AppCompatTextView titleView;
    /**
     * 内容主体
     */
    private ConstraintLayout contentLayout;
    /**
     * 商品图
     */
    private SuperDraweeView picView;
    /**
     * 商品标题
     */
    private AppCompatTextView goodsTitleView;
    /**
     * 标价
     */
    private AppCompatTextView priceView;
    /**
     * 原价
     */
    private AppCompatTextView originalPriceView;
    /**
     * 月销量
     */
    private AppCompatTextView saleNumView;
    /**
     * 关闭
     */
    private AppCompatImageView closeView;
    /**
     * 查看详情
     */
    private AppCompatTextView goDetailView;

    /**
     * 商品实体
     */
    private BaseGoods goods;

    private DialogInterface.OnDismissListener dismissListener;

    /**
     * The goods are stored as a Serializable under BaseConfig.KEY_BASE_GOODS, the same key
     * bindGoods reads back.
     */
    public static GoodsDialogFragment newInstance(BaseGoods goods) {
        final GoodsDialogFragment dialog = new GoodsDialogFragment();
        final Bundle bundle = new Bundle();
        bundle.putSerializable(BaseConfig.KEY_BASE_GOODS, goods);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_layout_clipbord_goods, container);

        titleView = view.findViewById(R.id.tv_title);
        contentLayout = view.findViewById(R.id.layout_content);
        picView = view.findViewById(R.id.img_goods_pic);
        goodsTitleView = view.findViewById(R.id.tv_goods_title);
        priceView = view.findViewById(R.id.tv_price);
        originalPriceView = view.findViewById(R.id.tv_price_original);
        saleNumView = view.findViewById(R.id.tv_sale_num);
        closeView = view.findViewById(R.id.img_close);
        // The close icon always dismisses the dialog, with no hook for the caller.
        closeView.setOnClickListener(view1 -> dismiss());
        goDetailView = view.findViewById(R.id.tv_go_detail);
        // The detail listener is attached only here, so setGoDetailListener must be called before
        // the view is created; a later call leaves the button without it.
        if (goDetailListener != null) {
            goDetailView.setOnClickListener(goDetailListener);
        }
        // Binding runs after every view is found, because bindGoods writes into them.
        bindGoods(getArguments());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The caller's listener runs after the fragment's own dismiss handling.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width, wrapped height, centered, with a 0.7 dim behind the window.
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.7f;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //监听触摸外围取消
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void showInManager(FragmentManager manager, String tag) {
        super.showInManager(manager, tag);
    }

    /**
     * 查看商品详情
     */
    private View.OnClickListener goDetailListener;

    public void setGoDetailListener(View.OnClickListener goDetailListener) {
        this.goDetailListener = goDetailListener;
    }

    /**
     * 绑定商品信息
     */
    private void bindGoods(Bundle bundle) {
        // With no arguments, or with no goods under the key, every view keeps its layout state.
        if (bundle == null)
            return;
        if (bundle.getSerializable(BaseConfig.KEY_BASE_GOODS) != null) {
            goods = (BaseGoods) bundle.getSerializable(BaseConfig.KEY_BASE_GOODS);
            // The picture loads with the hosting activity's application context, which relies on
            // getActivity being non-null while onCreateView runs.
            GlideLoader.loadRounded(getActivity().getApplicationContext(), goods.getPic(), picView, 4);
            // A null title is shown as empty text.
            goodsTitleView.setText(goods.getTitle() == null ? "" : "" + goods.getTitle());
            priceView.setText(goods.getPrice());
            // The sales count is wrapped in fixed text; for example 120 sales show as 月销120件.
            saleNumView.setText("月销" + goods.getSales() + "件");
        }
    }

    private void noop(){}
}
