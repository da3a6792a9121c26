/*
 * Sends a tap on a collected row to the adapter's clickItem handler, identified by the holder's
 * layout position.
 */
package com.meltaria.plat_user_lib.adapter

import android.view.View

class ItemClickListener(private val holder: MyCollectAdapter.MyCollectHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.clickItemListener.clickItem(holder.layoutPosition)
    }
}
