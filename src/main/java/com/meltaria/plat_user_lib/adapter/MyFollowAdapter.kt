/*
 * Rows are inflated from the adapter's context and get two lambda listeners once per holder. Each
 * bind sets name, description and a circular avatar from the bean at that position. Row taps and
 * unfollow taps reach IClickItemListener as positions.
 */
package com.meltaria.plat_user_lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltaria.basekit.entity.base.MyFollowBean
import com.meltaria.basekit.image.glide.GlideLoader
import com.meltaria.plat_user_lib.R

/**
 * Rows of the follows list: avatar, name and description of a followed anchor, and a button that
 * unfollows.
 */
class MyFollowAdapter(
    private val context: Context,
    private val list: ArrayList<MyFollowBean.MyFollowListBean>,
    val clickItemListener: IClickItemListener
) : RecyclerView.Adapter<MyFollowAdapter.MyFollowHolder>() {

    interface IClickItemListener {
        fun clickItem(position: Int)

        fun cancelFollow(position: Int)
    }

    class MyFollowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val avatar: ImageView = itemView.findViewById(R.id.img_anchor)
        val name: TextView = itemView.findViewById(R.id.tv_anchor_name)
        val desc: TextView = itemView.findViewById(R.id.tv_anchor_desc)
        val cancel: View = itemView.findViewById(R.id.tv_cancel_follow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyFollowHolder {
        val holder = MyFollowHolder(LayoutInflater.from(context).inflate(R.layout.my_follow_item, parent, false))
        // layoutPosition is read when the tap happens, not captured at creation, so a recycled
        // holder reports the row it shows now.
        holder.itemView.setOnClickListener { clickItemListener.clickItem(holder.layoutPosition) }
        // The unfollow button does the same lookup. Its own listener keeps the tap from also
        // reaching the row listener.
        holder.cancel.setOnClickListener { clickItemListener.cancelFollow(holder.layoutPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: MyFollowHolder, position: Int) {
        val item = list[position]
        holder.name.text = item.anchorName
        holder.desc.text = item.desc
        // The avatar loads with the adapter's context rather than the row view's.
        GlideLoader.loadCircle(context, item.anchorAvatar, holder.avatar)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
