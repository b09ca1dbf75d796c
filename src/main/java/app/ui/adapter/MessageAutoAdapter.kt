/*
 * Shows the automatic chat's messages in the order they were added, each new one inserted at the
 * end. The side is set by flipping the row's layout direction. Type 0 lays out right-to-left, so
 * the same layout mirrors to the right side; any other type lays out left-to-right. A message
 * without a user still binds a head, using 0 for the missing numbers and a null image.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.common.data.bean.MessageAutoInfo
import torvoza.mi.tplayer.view.HeadView

/**
 * The messages of the automatic chat: the user's own (type 0) on the right, the replies on the
 * left, each with the sender's head.
 */
class MessageAutoAdapter : RecyclerView.Adapter<MessageAutoAdapter.Holder>() {
    private val items = ArrayList<MessageAutoInfo>()

    fun addMessage(bean: MessageAutoInfo) {
        items.add(bean)
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_message_auto, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val bean = items[position]
        // The direction is set on every bind, because recycled rows may carry the other side's
        // direction.
        holder.itemView.layoutDirection = if (bean.type == 0) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        val user = bean.userBean
        HeadView.bindHead(holder.headView, user?.userId ?: 0, user?.headImg, user?.vip_mode ?: 0, false)
        holder.contentView.text = bean.content
    }

    override fun getItemCount(): Int = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * With !!, a layout without these ids fails when the holder is built rather than later on
         * bind.
         */
        val headView: HeadView = view.findViewById<HeadView>(R.id.head_view)!!
        val contentView: TextView = view.findViewById<TextView>(R.id.content_view)!!
    }
}
