/*
 * Each picture URL in list becomes one row. A view holder is inflated with a click listener
 * attached once, and every bind loads the URL at that position into the holder's image as a
 * circle.
 */
package com.meltaria.plat_user_lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.meltaria.basekit.callback.ValueCallback2
import com.meltaria.basekit.image.glide.GlideLoader
import com.meltaria.plat_user_lib.R

/**
 * Grid of avatar pictures to choose from; a tap hands the picture's URL to the callback.
 */
class ChooseHeadAdapter(
    private val context: Context?,
    val list: ArrayList<String>,
    val callback: ValueCallback2<String>
) : RecyclerView.Adapter<ChooseHeadAdapter.ChooseHeadHolder>() {

    class ChooseHeadHolder(itemView: View, val adapter: ChooseHeadAdapter) : RecyclerView.ViewHolder(itemView) {
        val head: ImageView = itemView.findViewById(R.id.img_head)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseHeadHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.choose_head_item, parent, false)
        val holder = ChooseHeadHolder(view, this)
        // The listener is given the holder rather than a position, so it can work out the row at
        // click time whichever position the view is rebound to.
        view.setOnClickListener(ChooseHeadItemClickListener(holder))
        return holder
    }

    override fun onBindViewHolder(holder: ChooseHeadHolder, position: Int) {
        // A null context falls back to the row view's own context.
        GlideLoader.loadCircle(context ?: holder.itemView.context, list[position], holder.head)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
