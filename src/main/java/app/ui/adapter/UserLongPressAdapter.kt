/*
 * Shows each user's head image in a recycler row and forwards taps and long presses to two
 * separate optional listeners. The list comes only from setItems, which swaps the whole list and
 * redraws every row; until then the adapter reports no items.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.ImageBinding
import com.common.data.bean.UserBean

/**
 * Heads of the users in a room; a tap and a long press each hand the user to their listener.
 */
class UserLongPressAdapter : RecyclerView.Adapter<UserLongPressAdapter.Holder>() {
    private var items: List<UserBean>? = null
    private var onItemClick: ((UserBean) -> Unit)? = null
    private var onItemLongClick: ((UserBean) -> Unit)? = null

    fun setOnItemClick(listener: (UserBean) -> Unit) {
        onItemClick = listener
    }

    fun setOnItemLongClick(listener: (UserBean) -> Unit) {
        onItemLongClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<UserBean>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: ImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_view_user, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItemCount returns 0 while items is null, so binding only runs after a non-null list
        // has been set.
        val user = items!![position]
        holder.binding.setImageUrl(user.headImg)
        holder.itemView.setOnClickListener { onItemClick?.invoke(user) }
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(user)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire when the finger lifts.
            true
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class Holder(val binding: ImageBinding) : RecyclerView.ViewHolder(binding.root)
}
