/*
 * Closes the collect screen by finishing MyCollectActivity on each click of the bound view.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class MyCollectBackClickListener(private val activity: MyCollectActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
