/*
 * On each call to a, saves "sex" as 1 through getPresenter3's presenter; index is unused.
 */
package com.meltaria.plat_user_lib.page.personal

import com.hb.dialog.myDialog.c_2

internal class UserInfoMaleSelectListener(private val activity: UserInfoActivity) :
    c_2.a_2 {
    override fun a(index: Int) {
        UserInfoActivity.getPresenter3(activity)?.saveUserInfo("sex", 1)
    }
}
