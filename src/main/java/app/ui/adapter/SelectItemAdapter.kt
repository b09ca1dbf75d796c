/*
 * Lists plain strings and reports the tapped row's index and text to itemClickListener. A null
 * items list shows zero rows.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SimpleTextBinding2

class SelectItemAdapter : RecyclerView.Adapter<SelectItemAdapter.ItemViewHolder>() {
    var items: List<String>? = null

    var itemClickListener: ((Int, String)->Unit)? = null

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bindPosition(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val b = SimpleTextBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(b)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    inner class ItemViewHolder(val itemBinding: SimpleTextBinding2) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Set on each bind, so the click reports the index the row was last bound to.
         */
        private var position: Int = 0

        init {

            itemView.setOnClickListener {
                // The text comes from the binding rather than from items; orEmpty turns a null
                // value into "".
                itemClickListener?.let { itemClickListener -> itemClickListener(position, itemBinding.text.orEmpty()) }
            }
        }

        fun bindPosition(position: Int) {
            this.position = position
            // items is not null here, because getItemCount returns 0 when it is null and so no
            // rows are bound.
            itemBinding.setText(items?.get(position))
        }
    }
}
