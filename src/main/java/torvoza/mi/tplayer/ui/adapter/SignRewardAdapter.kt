/*
 * Shows each RewardBean as a row holding a nested vertical list. Each holder owns one
 * RewardItemAdapter, created on first use, which receives that reward's list on every bind.
 */
package torvoza.mi.tplayer.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RewardListBinding
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.RewardItemAdapter
import com.common.data.bean.RewardBean
import app.decoration.PaddingItemDecoration
import app.util.DisplayUtils

class SignRewardAdapter : BaseBindingAdapter<RewardBean, RewardListBinding>() {

    override fun getLayoutId(position: Int): Int {
        return 2131493066
    }

    override fun createViewHolder(binding: RewardListBinding) = object : BaseViewHolder<RewardBean, RewardListBinding>(binding) {

        private val adapter by lazy {
            RewardItemAdapter()
        }

        // The layout manager and padding decoration are set once per holder, because adding the
        // decoration on each bind would stack decorations on a recycled row.
        init {
            binding.listView.layoutManager = LinearLayoutManager(itemView.context)
            binding.listView.addItemDecoration(PaddingItemDecoration(
                    DisplayUtils.getDimensionPixels(2131165358)))
        }

        override fun bind(position: Int, data: RewardBean) {
            binding.setReward(data)
            binding.listView.setAdapter(adapter)
            adapter.setItems(data.list)
        }
    }
}
