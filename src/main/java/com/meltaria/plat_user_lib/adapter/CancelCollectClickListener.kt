/*
 * Forwards a tap to the owning adapter's item listener as a cancel-collect request for the
 * holder's current layout position.
 */
package com.meltaria.plat_user_lib.adapter

import android.view.View

class CancelCollectClickListener(
    private val holder: MyCollectAdapter.MyCollectHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val clickItemListener = holder.adapter.clickItemListener

        clickItemListener.cancelCollect(holder.layoutPosition)
    }
}
