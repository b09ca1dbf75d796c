/*
 * Holder whose itemView is the binding root; subclasses fill their binding in bind.
 */
package app.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T, V : ViewDataBinding>(binding: V) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(position: Int, data: T)
}
