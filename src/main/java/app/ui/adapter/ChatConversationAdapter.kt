/*
 * Binds chat conversation beans to list rows and passes taps and long presses to lambdas that the
 * caller sets. Each holder keeps the bean it last bound in item. Its listeners are attached once
 * in init and read that field when an event arrives, so a recycled row reports the bean it shows
 * now, not the one it showed when the listener was made. Events that arrive before the first bind
 * are dropped, and long presses are always consumed.
 */
package app.ui.adapter

import android.view.View
import app.binding2.ChatItemBinding
import com.common.data.bean.ChatConversationBean
import com.hyphenate.easeui.utils.EaseSmileUtils
import torvoza.mi.tplayer.R

class ChatConversationAdapter : BaseBindingAdapter<ChatConversationBean, ChatItemBinding>() {

    /**
     * Optional; while null, a tap still looks up the holder's bean but then does nothing.
     */
    var onItemClick: ((item: ChatConversationBean) -> Unit)? = null

    var onItemLongClick: ((item: ChatConversationBean) -> Unit)? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.conversation_item_layout
    }

    override fun createViewHolder(binding: ChatItemBinding): BaseViewHolder<ChatConversationBean, ChatItemBinding> {
        return ChatConversationHolder(this, binding)
    }

    private class ChatConversationHolder(
        private val adapter: ChatConversationAdapter,
        private val itemBinding: ChatItemBinding
    ): BaseViewHolder<ChatConversationBean, ChatItemBinding>(itemBinding) {

        /**
         * Starts null and is replaced on every bind; the listeners read this field rather than
         * capturing data, which keeps them correct across recycling.
         */
        var item: ChatConversationBean? = null

        init {
            itemView.setOnClickListener(ChatConversationClickListener(this))
            itemView.setOnLongClickListener(ChatConversationLongClickListener(this))
        }

        override fun bind(position: Int, data: ChatConversationBean) {
            item = data
            itemBinding.setChatConversation(data)

            // Text messages go through EaseSmileUtils.setTextInfo. Any other kind is written to
            // contentView as plain text.
            if (data.isTxt) {
                EaseSmileUtils.setTextInfo(itemBinding.contentView, data.message)
            } else {
                itemBinding.contentView.text = data.message
            }
        }

        private class ChatConversationClickListener(
            private val holder: ChatConversationHolder
        ): View.OnClickListener {
            override fun onClick(view: View) {
                val item: ChatConversationBean = holder.item ?: return
                holder.adapter.onItemClick?.invoke(item)
            }
        }

        private class ChatConversationLongClickListener(
            private val holder: ChatConversationHolder
        ): View.OnLongClickListener {
            override fun onLongClick(view: View?): Boolean {
                // The handler returns true even when nothing is bound, so the press stays consumed
                // and no ordinary click follows it.
                val item: ChatConversationBean = holder.item ?: return true
                holder.adapter.onItemLongClick?.invoke(item)
                return true
            }
        }
    }
}
