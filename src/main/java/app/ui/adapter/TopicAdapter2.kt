/*
 * Binds each TopicBean into the topic-picking row layout through the base binding adapter and
 * forwards a row tap to one optional listener.
 */
package app.ui.adapter

import app.R
import app.binding2.TopicBinding
import com.common.data.bean.TopicBean

/**
 * Topics to pick from when publishing; a tap hands the topic to the listener.
 */
class TopicAdapter2 : BaseBindingAdapter<TopicBean, TopicBinding>() {
    private var onItemClick: ((TopicBean) -> Unit)? = null

    fun setOnItemClick(listener: (TopicBean) -> Unit) {
        onItemClick = listener
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_publish_select_topic

    override fun createViewHolder(binding: TopicBinding): BaseViewHolder<TopicBean, TopicBinding> =
        object : BaseViewHolder<TopicBean, TopicBinding>(binding) {
            override fun bind(position: Int, data: TopicBean) {
                binding.setTopic(data)
                // The listener is looked up at tap time, so one set after binding still applies;
                // with none set the tap does nothing.
                itemView.setOnClickListener { onItemClick?.invoke(data) }
            }
        }
}
