/*
 * Retry on the follow load-status view: asks the presenter, if there is one, to load page 1 again.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class MyFollowReloadClickListener(private val activity: MyFollowActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.followPresenter?.loadFollows(1)
    }
}
