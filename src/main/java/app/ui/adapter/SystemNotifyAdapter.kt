/*
 * Shows SystemNotifyBean rows in item_system_notify_layout by handing each bean to the binding's
 * notify variable; rows react to no taps.
 */
package app.ui.adapter

import app.R
import app.binding2.SystemNotifyItemBinding
import com.common.data.bean.SystemNotifyBean

class SystemNotifyAdapter : BaseBindingAdapter<SystemNotifyBean, SystemNotifyItemBinding>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_system_notify_layout

    override fun createViewHolder(binding: SystemNotifyItemBinding): BaseViewHolder<SystemNotifyBean, SystemNotifyItemBinding> = SystemNotifyViewHolder(binding)

    /**
     * Keeps no item reference, since nothing reads the bean after bind.
     */
    class SystemNotifyViewHolder(private val binding: SystemNotifyItemBinding) : BaseViewHolder<SystemNotifyBean, SystemNotifyItemBinding>(binding) {

        override fun bind(position: Int, data: SystemNotifyBean) {
            binding.setNotify(data)
        }
    }
}
