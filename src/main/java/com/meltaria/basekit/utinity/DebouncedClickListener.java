/*
 * Base listener for view clicks and adapter item clicks. It drops any click that arrives within
 * one second of the last accepted one and passes the others to hooks that subclasses can override.
 */
package com.meltaria.basekit.utinity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

public abstract class DebouncedClickListener implements AdapterView.OnItemClickListener, View.OnClickListener {
    //time threshold
    public static final int CLICK_INTERVAL_MS = 1000;

    /**
     * Shared by both click kinds, so a view click also blocks an item click for the next second.
     * Example: with a click accepted at t, one at t+1000 ms is ignored and one at t+1001 ms is
     * accepted.
     */
    private long lastClickTime = 0;

    //防止重复点击
    @Override
    public void onClick(View v){
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    public void onItemClick(AdapterView<?> a, View v, int position, long id) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            onDebouncedItemClick(v,position);
        }

    }

    public void onDebouncedClick(View v) {};
    public void onDebouncedItemClick(View v, int position) {};

}
