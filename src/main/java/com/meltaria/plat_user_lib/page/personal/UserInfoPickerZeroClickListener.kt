/*
 * On click, calls UserInfoActivity.showInputDialogFor with the activity and 0; the One listener
 * passes 1.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class UserInfoPickerZeroClickListener(private val activity: UserInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UserInfoActivity.showInputDialogFor(activity, 0)
    }
}
