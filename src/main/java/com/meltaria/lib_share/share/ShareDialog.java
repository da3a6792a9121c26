/*
 * Bottom sheet dialog that offers three share targets in a grid and passes the chosen target's
 * type number to a listener. onCreate sets a full-screen style without a title. onCreateView
 * inflates the layout, finds the views and fills the grid through setupShareItems. onViewCreated
 * lets outside taps cancel, and onStart pins the window to the bottom at full width with a dimmed
 * backdrop. Both the cancel row and outside taps end in dismissal, which reaches onDismiss and the
 * listener stored here.
 */
package com.meltaria.lib_share.share;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.meltaria.basekit.dialog.AnzoUiBaseDialogFragment;
import com.meltaria.lib_share.R;
import com.meltaria.lib_share.view.ShareAdapter;
import com.meltaria.lib_share.view.ShareItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */
public class ShareDialog extends AnzoUiBaseDialogFragment {
    /**
     * 分享标题
     */
    private LinearLayout titleLayout;
    private TextView titleText;
    /**
     * 分享功能列表
     */
    private GridView gridView;
    /**
     * 取消
     */
    private LinearLayout cancelLayout;
    /**
     * 点击事件监听
     */
    OnShareTypeSelectedListener itemClickListener;

    /**
     * This field is separate from the base class field of the same name. setDismissListener below
     * writes only this one, so the base onDismiss finds its own field unset and the listener runs
     * once, from this class's onDismiss.
     */
    private DialogInterface.OnDismissListener dismissListener;

    public ShareDialog() {
    }

    public static ShareDialog newInstance() {
        return new ShareDialog();
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    /**
     * 点击事件
     */
    public void setListener(OnShareTypeSelectedListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_dialog_share, container);
        titleLayout = view.findViewById(R.id.linear_pop_share_title_base);
        titleText = view.findViewById(R.id.tv_pop_share_title);
        gridView = view.findViewById(R.id.grid_pop_share);
        cancelLayout = view.findViewById(R.id.linear_pop_share_cancel);
        cancelLayout.setOnClickListener(view1 -> onCancelClick(view1));

        // gridView is assigned just above, so setupShareItems can only run after the findViewById
        // calls.
        setupShareItems();
        return view;
    }

    /**
     * 取消
     */
    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * 添加支持分享的项
     */
    public ShareDialog setupShareItems() {
        List<ShareItem> shareItemList = new ArrayList<>();

        ShareItem addNew = new ShareItem();

        ShareItem shareQQItem = new ShareItem();
        shareQQItem.setName("QQ");
        // Only the QQ entry is marked as default; the other two never set that value.
        shareQQItem.setDefault(1);
        // The type numbers 1, 2 and 3 are the values onSelected receives for the three entries.
        shareQQItem.setType(1);
        shareQQItem.setIconRes(R.mipmap.icon_share_qq);
        shareItemList.add(shareQQItem);

        ShareItem shareWechatItem = new ShareItem();
        shareWechatItem.setName("微信好友");
        shareWechatItem.setType(2);
        shareWechatItem.setIconRes(R.mipmap.icon_share_wechat);
        shareItemList.add(shareWechatItem);

        ShareItem shareWeiboItem = new ShareItem();
        shareWeiboItem.setName("微博");
        shareWeiboItem.setType(3);
        shareWeiboItem.setIconRes(R.mipmap.icon_share_weibo);
        shareItemList.add(shareWeiboItem);

        // 设置列表项
        gridView.setNumColumns(4);
        // Uses getActivity() because the base activity field is only set when the dialog is shown
        // through show.
        ShareAdapter adapter = new ShareAdapter(getActivity(), shareItemList);
        gridView.setAdapter(adapter);
        // Each tap looks up the item at the tapped position. For example, position 1 is the WeChat
        // friends entry and yields type 2.
        gridView.setOnItemClickListener((parent, view, position, id) -> onShareItemClick(adapter, parent, view, position, id));
        return this;
    }

    /**
     * 分享列表项点击事件
     */
    private void onShareItemClick(ShareAdapter adapter, AdapterView<?> parent, View view, int position, long id) {
        // 1qq 2微信 3微博
        if (itemClickListener != null)
            itemClickListener.onSelected(adapter.getShareItem(position).getType());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base call makes the window background transparent through the Dialog kept in
        // onCreateDialog, which has already run by the time the view exists.
        super.onViewCreated(view, savedInstanceState);

        // 点击空白处可关闭弹窗
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        super.onCreate(savedInstanceState);

        //  设置布局样式、主题
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogFullScreen);
    }

    @Override
    public void onStart() {
        super.onStart();

        //  设置宽高
        Window window = getDialog().getWindow();
        // The attributes object is edited in place. dimAmount 0.7 darkens the content behind to 70
        // percent of full dimming, and gravity BOTTOM anchors the sheet; setAttributes then
        // applies both to the window.
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.dimAmount = 0.7f;
        // Full width with content height, so the sheet spans the screen and is only as tall as the
        // grid and the cancel row.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void reset() {
    }


    /**
     * Receives the type number of the tapped item: 1 for QQ, 2 for WeChat friends, 3 for Weibo.
     */
    public interface OnShareTypeSelectedListener {

        void onSelected(int type);

    }


}
