/*
 * Sends a tap to the adapter's click listener as a delete request, identified by the holder's
 * layout position.
 */
package com.meltaria.plat_user_lib.adapter

import android.view.View

class DeleteClickListener(private val holder: ItemAdapter.ItemHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.clickListener.delete(holder.layoutPosition)
    }
}
