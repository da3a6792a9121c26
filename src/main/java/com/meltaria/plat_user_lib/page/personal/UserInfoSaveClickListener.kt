/*
 * On click, asks the presenter returned by getPresenter3, if it is non-null, to loadTags.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class UserInfoSaveClickListener(private val activity: UserInfoActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        UserInfoActivity.getPresenter3(activity)?.loadTags()
    }
}
