/*
 * Closes the follow screen by finishing MyFollowActivity on each click of the bound view.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class MyFollowBackClickListener(private val activity: MyFollowActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
