/*
 * Takes the string picked in the head grid, posts it on the default EventBus inside an
 * EventBusBean with code 90001, and then dismisses the dialog that owns the grid.
 */
package com.meltaria.plat_user_lib.dialog

import com.meltaria.basekit.callback.ValueCallback2
import com.meltaria.basekit.entity.base.EventBusBean
import org.greenrobot.eventbus.EventBus

class ChooseHeadCallback(
    private val mDialog: ChooseHeadDialog,
    private val mList: ArrayList<String>
) : ValueCallback2<String> {

    // Broadcasts the chosen head and closes the dialog
    override fun accept(t: String) {
        val bean = EventBusBean(90001)
        bean.stringValue = t
        EventBus.getDefault().post(bean)
        mDialog.dismiss()
    }
}
