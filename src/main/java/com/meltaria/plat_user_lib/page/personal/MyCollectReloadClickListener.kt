/*
 * Retry on the collect load-status view: asks the presenter, if there is one, to request page 1
 * again.
 */
package com.meltaria.plat_user_lib.page.personal

import android.view.View

internal class MyCollectReloadClickListener(private val activity: MyCollectActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.collectPresenter?.requestGoods(1)
    }
}
