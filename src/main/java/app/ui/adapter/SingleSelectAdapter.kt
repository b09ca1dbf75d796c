/*
 * Rows of titles with at most one checked, tracked by its index in selected, which is -1 when none
 * is checked. Tapping a row moves the check, redraws only the old and new rows, then reports the
 * row to the listener. prependItem puts a title first and selects it; every index shifts by one,
 * so the whole list is redrawn.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.PlayerImageBinding

/**
 * A row of images of which one is selected; a tap selects the image and hands it to the listener.
 * An image put in front becomes the selected one.
 */
class SingleSelectAdapter : RecyclerView.Adapter<SingleSelectAdapter.Holder>() {
    private val items = ArrayList<String>()
    private var selected = -1
    private var clickListener: ((position: Int, item: String) -> Unit)? = null

    fun setClickListener(listener: (position: Int, item: String) -> Unit) {
        clickListener = listener
    }

    fun appendItem(item: String) {
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun prependItem(item: String) {
        items.add(0, item)
        // After the shift, the old index would point one row too early; selecting the new first
        // row replaces it.
        selected = 0
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: PlayerImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_room_setting_layout, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setTitle(items[position])
        holder.binding.setChecked(position == selected)
        holder.itemView.setOnClickListener {
            // The position is read at tap time, so a prepend after binding does not send the tap
            // to the wrong row.
            val index = holder.adapterPosition
            val old = selected
            selected = index
            notifyItemChanged(old)
            notifyItemChanged(index)
            // The listener runs after the check has moved, so the row it receives is already the
            // selected one.
            clickListener?.invoke(index, items[index])
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(val binding: PlayerImageBinding) : RecyclerView.ViewHolder(binding.root)
}
