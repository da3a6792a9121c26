/*
 * Looks up the tapped string in the adapter's list by the holder's layout position and passes it
 * to the adapter's callback.
 */
package com.meltaria.plat_user_lib.adapter

import android.view.View

class ChooseHeadItemClickListener(
    private val holder: ChooseHeadAdapter.ChooseHeadHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fn = holder.adapter.callback
        val item = holder.adapter.list[holder.layoutPosition]

        fn.accept(item)
    }
}
