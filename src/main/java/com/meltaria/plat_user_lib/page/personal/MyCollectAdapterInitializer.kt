package com.meltaria.plat_user_lib.page.personal

import com.meltaria.plat_user_lib.adapter.MyCollectAdapter

/**
 * Supplies a MyCollectAdapter over the activity's collect list, with the activity as its click
 * listener.
 */
internal class MyCollectAdapterInitializer(private val activity: MyCollectActivity) :
    () -> MyCollectAdapter {
    override fun invoke(): MyCollectAdapter {
        return MyCollectAdapter(
            activity.collectList,
            activity
        )
    }
}
