/*
 * Calls b on the given l_2 instance whenever the bound view is tapped. The tapped view itself is
 * not used.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View
import com.hb.dialog.myDialog.l_2

class DismissDialogClickListener(
    private val dialog: l_2
) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.b()
    }
}
