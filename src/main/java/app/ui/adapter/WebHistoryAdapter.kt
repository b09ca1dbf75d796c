/*
 * Lists web history entries with a favicon in each row. Taps, and long presses together with the
 * row position, go to optional lambdas. The holder keeps its last bound bean, which the listeners
 * created in init read when an event arrives. Long presses are consumed even when nothing is bound
 * or no callback is set.
 */
package app.ui.adapter

import android.net.Uri
import android.view.View
import app.binding2.WebHistoryItemBinding
import app.util.DisplayUtils
import com.common.data.bean.WebHistoryBean
import torvoza.mi.tplayer.R

class WebHistoryAdapter : BaseBindingAdapter<WebHistoryBean, WebHistoryItemBinding>() {

    var onItemClick: ((item: WebHistoryBean) -> Unit)? = null

    var onItemLongClick: ((position: Int, item: WebHistoryBean) -> Unit)? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_web_history_list
    }

    override fun createViewHolder(binding: WebHistoryItemBinding): BaseViewHolder<WebHistoryBean, WebHistoryItemBinding> {
        return WebHistoryHolder(this, binding)
    }

    private class WebHistoryHolder(
        private val adapter: WebHistoryAdapter,
        private val itemBinding: WebHistoryItemBinding
    ) : BaseViewHolder<WebHistoryBean, WebHistoryItemBinding>(itemBinding) {

        var item: WebHistoryBean? = null

        init {
            itemView.setOnClickListener(WebHistoryClickListener(this))
            itemView.setOnLongClickListener(WebHistoryLongClickListener(this))
        }

        override fun bind(position: Int, data: WebHistoryBean) {
            item = data
            itemBinding.setWebHistory(data)

            // The string template turns a null url into the text "null" instead of failing.
            val uri = Uri.parse("${data.url}")
            val iconUrl = if (uri.scheme != null && uri.authority != null) "${uri.scheme}://${uri.authority}/favicon.ico" else "${data.url}/favicon.ico"
            // The web_logo_size dimension, converted to pixels, is passed as the radius argument.
            itemBinding.image.loadImageRadius(iconUrl, DisplayUtils.getDimensionPixels(R.dimen.web_logo_size))
        }

        private class WebHistoryClickListener(
            private val holder: WebHistoryHolder
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val item: WebHistoryBean = holder.item ?: return
                holder.adapter.onItemClick?.invoke(item)
            }
        }

        private class WebHistoryLongClickListener(
            private val holder: WebHistoryHolder
        ) : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val item: WebHistoryBean = holder.item ?: return true
                // The position comes from adapterPosition, which can be -1 while the row has no
                // current position. Callers that index a list with it need to check for that.
                holder.adapter.onItemLongClick?.invoke(holder.adapterPosition, item)
                return true
            }
        }

    }

}
