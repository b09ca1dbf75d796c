/*
 * Shows CaseFansBean rows through item_case_fans, passes each bean and the adapter's isSelectable
 * flag to the row binding, and reports row taps to clickListener.
 */
package app.ui.adapter

import android.view.View
import app.R
import app.binding2.CaseFansItemBinding
import com.common.data.bean.CaseFansBean

class CaseFansAdapter : BaseBindingAdapter<CaseFansBean, CaseFansItemBinding>() {

    var clickListener: ((CaseFansBean) -> Unit)? = null
    /**
     * Read only inside bind, so a change reaches rows when they are next bound.
     */
    var isSelectable = true

    override fun getLayoutId(viewType: Int): Int = R.layout.item_case_fans

    override fun createViewHolder(binding: CaseFansItemBinding): BaseViewHolder<CaseFansBean, CaseFansItemBinding> = CaseFansViewHolder(binding)

    inner class CaseFansViewHolder(private val binding: CaseFansItemBinding) : BaseViewHolder<CaseFansBean, CaseFansItemBinding>(binding) {
        private var bean: CaseFansBean? = null

        init {
            // Installed once per holder; the listener reads bean at tap time, so a recycled holder
            // reports its latest item and a tap before any bind does nothing.
            itemView.setOnClickListener(CaseFansClickListener())
        }

        override fun bind(position: Int, data: CaseFansBean) {
            this.bean = data
            binding.setAttention(isSelectable)
            binding.setCaseFans(data)
        }

        inner class CaseFansClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                bean?.let { clickListener?.invoke(it) }
            }
        }
    }
}
