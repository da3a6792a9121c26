/*
 * Closes the user info screen by finishing UserInfoActivity on each click.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class UserInfoBackClickListener(private val activity: UserInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
