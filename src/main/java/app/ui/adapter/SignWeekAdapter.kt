/*
 * Shows SignWeekBean rows in item_sign_week_layout; the binding receives each whole bean, and no
 * tap handling is set up.
 */
package app.ui.adapter

import app.R
import app.binding2.SignWeekBinding
import com.common.data.bean.SignWeekBean

class SignWeekAdapter : BaseBindingAdapter<SignWeekBean, SignWeekBinding>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_sign_week_layout

    override fun createViewHolder(binding: SignWeekBinding): BaseViewHolder<SignWeekBean, SignWeekBinding> = SignWeekViewHolder(binding)

    class SignWeekViewHolder(private val binding: SignWeekBinding) : BaseViewHolder<SignWeekBean, SignWeekBinding>(binding) {

        override fun bind(position: Int, data: SignWeekBean) {
            // The layout's binding expressions decide which parts of the bean appear.
            binding.setSignWeek(data)
        }
    }
}
