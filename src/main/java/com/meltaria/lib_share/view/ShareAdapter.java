/*
 * Fills a grid with one cell per ShareItem, showing its icon resource and name from
 * layout_item_share. The list is held by reference, so callers that change it must notify the
 * adapter. getShareItem gives click handlers the item at a position.
 */
package com.meltaria.lib_share.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltaria.lib_share.R;

import java.util.List;

/**
 * 分享列表适配器：图标 + 名称
 */
public class ShareAdapter extends BaseAdapter {

    private final Context context;
    private final List<ShareItem> shareItems;

    public ShareAdapter(Context context, List<ShareItem> shareItems) {
        this.context = context;
        this.shareItems = shareItems;
    }

    public ShareItem getShareItem(int position) {
        return shareItems.get(position);
    }

    @Override
    public int getCount() {
        return shareItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getShareItem(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, since items carry no id of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are rebound, not re-inflated; both views are set on every call, so no old
        // values remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_item_share, parent, false);
        }
        ShareItem item = getShareItem(position);
        ((ImageView) convertView.findViewById(R.id.img_share_icon)).setImageResource(item.getIconRes());
        ((TextView) convertView.findViewById(R.id.tv_share_name)).setText(item.getName());
        return convertView;
    }
}
