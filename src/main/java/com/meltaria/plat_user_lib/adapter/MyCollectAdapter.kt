/*
 * Row views are inflated with two listeners attached once per holder: one for the whole row and
 * one for the cancel button. Each bind then fills title, price and picture from the bean at that
 * position. The caller receives row actions as Int positions through IClickItemListener.
 */
package com.meltaria.plat_user_lib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltaria.basekit.entity.home.HomeGoodsBean
import com.meltaria.basekit.image.glide.GlideLoader
import com.meltaria.plat_user_lib.R

/**
 * Rows of the collections list: picture, title and price of a collected goods, and a button that
 * cancels the collection. The list is the activity's own, so notifyDataSetChanged shows its changes.
 */
class MyCollectAdapter(
    private val list: ArrayList<HomeGoodsBean>,
    val clickItemListener: IClickItemListener
) : RecyclerView.Adapter<MyCollectAdapter.MyCollectHolder>() {

    interface IClickItemListener {
        fun clickItem(pos: Int)

        fun cancelCollect(pos: Int)
    }

    class MyCollectHolder(itemView: View, val adapter: MyCollectAdapter) : RecyclerView.ViewHolder(itemView) {
        val picture: ImageView = itemView.findViewById(R.id.img_goods_pic)
        val title: TextView = itemView.findViewById(R.id.tv_goods_title)
        val price: TextView = itemView.findViewById(R.id.tv_price)
        val cancel: View = itemView.findViewById(R.id.tv_cancel_collect)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCollectHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.my_collect_item, parent, false)
        val holder = MyCollectHolder(view, this)
        view.setOnClickListener(ItemClickListener(holder))
        // The cancel button has its own listener, separate from the row's, so a tap on it is
        // handled by CancelCollectClickListener instead of the row listener.
        holder.cancel.setOnClickListener(CancelCollectClickListener(holder))
        return holder
    }

    override fun onBindViewHolder(holder: MyCollectHolder, position: Int) {
        val item = list[position]
        holder.title.text = item.title
        // The price is shown after a yuan sign; for example, a price of 9.9 shows as ¥9.9.
        holder.price.text = "¥" + item.price
        // The picture loads with the row view's context, since this adapter holds no context of
        // its own.
        GlideLoader.loadImage(holder.itemView.context, item.pic, holder.picture)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
