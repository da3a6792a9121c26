/*
 * On click, calls UserInfoActivity.showChooseSexDialogFor for the bound activity.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class UserInfoShowDialogClickListener(private val activity: UserInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UserInfoActivity.showChooseSexDialogFor(activity)
    }
}
