package app.ui.adapter

import android.view.View
import app.R
import app.binding2.TopicBaseBinding
import com.common.data.bean.TopicBean

class TopicAdapter : BaseBindingAdapter<TopicBean, TopicBaseBinding>() {

    var clickListener: ((TopicBean) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_topic_layout

    override fun createViewHolder(binding: TopicBaseBinding): BaseViewHolder<TopicBean, TopicBaseBinding> = TopicViewHolder(binding)

    inner class TopicViewHolder(private val binding: TopicBaseBinding) : BaseViewHolder<TopicBean, TopicBaseBinding>(binding) {
        private var bean: TopicBean? = null

        init {
            // Set once per holder; bind only swaps the bean it reports.
            itemView.setOnClickListener(TopicClickListener())
        }

        override fun bind(position: Int, data: TopicBean) {
            this.bean = data
            // Numbering is 1-based, e.g. adapter position 0 shows "1." then an ideographic space
            // and "#" with the topic name.
            // The binding keeps the view with id title_view as descView; its titleView is the
            // discussion count that setTopic fills.
            binding.descView.text = "${adapterPosition + 1}.\u3000#${data.topicName}"
            binding.setTopic(data)
        }

        inner class TopicClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                // Ignored before the first bind, since bean is still null.
                bean?.let { clickListener?.invoke(it) }
            }
        }
    }
}
