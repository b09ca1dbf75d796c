/*
 * Shows the player's messages as rows, appended one at a time at the end. Every row gets the same
 * click listener, so the listener has to tell rows apart from the clicked view.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.PhotoViewBaseBinding
import app.model.bean.DanMuBean

/**
 * The player's message list; a tap on any row goes to the one listener the list shares.
 */
class ClickListenerAdapter(private val listener: View.OnClickListener) : RecyclerView.Adapter<ClickListenerAdapter.Holder>() {
    private val items = ArrayList<DanMuBean>()

    fun addItem(item: DanMuBean) {
        items.add(item)
        // Only the new last row is announced. Adding a fifth item notifies position 4, and the
        // existing rows are not rebound.
        notifyItemInserted(items.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: PhotoViewBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_player_view_msg_list, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setPhoto(items[position])
        // Each bind sets the listener again, so recycled holders carry it too.
        holder.itemView.setOnClickListener(listener)
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: PhotoViewBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
