/*
 * Dialog fragment that shows the strings from its "list" argument in a three-column grid. Picking
 * one goes through ChooseHeadCallback, which posts the value and closes this dialog. A window
 * animation is set each time the dialog starts.
 */
package com.meltaria.plat_user_lib.dialog

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltaria.kotlinbase.base.BaseDialogFragment
import com.meltaria.plat_user_lib.R
import com.meltaria.plat_user_lib.adapter.ChooseHeadAdapter

class ChooseHeadDialog : BaseDialogFragment() {

    override fun setContentId(): Int {
        return R.layout.choose_head_dialog_layout
    }

    override fun initView() {
        super.initView()

        setupRecyclerView()
    }

    override fun onStart() {
        super.onStart()

        val window = window

        window?.setWindowAnimations(R.style.BottomAnimation)
    }

    private fun setupRecyclerView() {
        // The arguments must hold an ArrayList<String> under "list". If the arguments or that
        // entry are missing, the cast of null fails.
        val list = arguments?.getSerializable("list") as ArrayList<String>

        // view!! needs the fragment's view to exist by the time initView calls this method.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, 3)
            // The adapter and the callback get the same list, and the callback keeps this dialog
            // so a pick can close it.
            adapter = ChooseHeadAdapter(context, list, ChooseHeadCallback(this@ChooseHeadDialog, list))
        }
    }
}
