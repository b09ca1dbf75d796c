/*
 * Shows RewardItemBean rows in item_reward_item_layout by passing each whole bean to the binding;
 * rows take no taps.
 */
package app.ui.adapter

import app.R
import app.binding2.RewardItemBinding
import com.common.data.bean.RewardItemBean

class RewardItemAdapter : BaseBindingAdapter<RewardItemBean, RewardItemBinding>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_reward_item_layout

    override fun createViewHolder(binding: RewardItemBinding): BaseViewHolder<RewardItemBean, RewardItemBinding> = RewardItemViewHolder(binding)

    /**
     * Nested rather than inner because it reads no adapter state.
     */
    class RewardItemViewHolder(private val binding: RewardItemBinding) : BaseViewHolder<RewardItemBean, RewardItemBinding>(binding) {

        override fun bind(position: Int, data: RewardItemBean) {
            binding.setRewardItem(data)
        }
    }
}
