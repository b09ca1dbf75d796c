package app.ui.adapter

import app.R
import app.binding2.KeyValueBinding
import com.common.data.bean.KeyValueBean

/**
 * Rows of a name and its value (the "about" page of a user).
 */
class KeyValueAdapter : BaseBindingAdapter<KeyValueBean, KeyValueBinding>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_key_value

    override fun createViewHolder(binding: KeyValueBinding): BaseViewHolder<KeyValueBean, KeyValueBinding> =
        object : BaseViewHolder<KeyValueBean, KeyValueBinding>(binding) {
            override fun bind(position: Int, data: KeyValueBean) {
                binding.setKeyValue(data)
            }
        }
}
