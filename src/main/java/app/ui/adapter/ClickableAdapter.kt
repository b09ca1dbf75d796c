/*
 * Lists MovieSpeedBean choices in item_select_speed, labelled by speedDes, and passes the tapped
 * bean to clickListener.
 */
package app.ui.adapter

import android.view.View
import app.R
import app.binding2.SingleLabelBinding
import app.model.bean.MovieSpeedBean

class ClickableAdapter : BaseBindingAdapter<MovieSpeedBean, SingleLabelBinding>() {

    var clickListener: ((MovieSpeedBean) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_select_speed

    override fun createViewHolder(binding: SingleLabelBinding): BaseViewHolder<MovieSpeedBean, SingleLabelBinding> = ClickableViewHolder(binding)

    /**
     * Inner class so its listener reads the adapter's current clickListener; setting or clearing
     * it later applies to rows that already exist.
     */
    inner class ClickableViewHolder(private val binding: SingleLabelBinding) :
            BaseViewHolder<MovieSpeedBean, SingleLabelBinding>(binding) {
        private var bean: MovieSpeedBean? = null

        init {
            itemView.setOnClickListener(ItemClickListener())
        }

        override fun bind(position: Int, data: MovieSpeedBean) {
            this.bean = data
            binding.setLabel(data.speedDes)
        }

        inner class ItemClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                // bean stays null until bind, so a tap before the first bind is ignored; later
                // taps report the last bound item.
                bean?.let { clickListener?.invoke(it) }
            }
        }
    }
}
