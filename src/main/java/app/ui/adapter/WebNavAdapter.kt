/*
 * Lists web navigation entries with a favicon in each row. Taps, and long presses together with
 * the row position, go to optional lambdas. The holder stores its last bound bean, which the
 * listeners attached once in init read at event time, so recycled rows report their current entry.
 */
package app.ui.adapter

import android.view.View
import app.binding2.WebNavItemBinding
import app.util.DisplayUtils
import com.common.data.bean.WebNavBean
import torvoza.mi.tplayer.R

class WebNavAdapter : BaseBindingAdapter<WebNavBean, WebNavItemBinding>() {

    var onItemClick: ((item: WebNavBean) -> Unit)? = null

    var onItemLongClick: ((position: Int, item: WebNavBean) -> Unit)? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_web_nav_list
    }

    override fun createViewHolder(binding: WebNavItemBinding): BaseViewHolder<WebNavBean, WebNavItemBinding> {
        return WebNavHolder(this, binding)
    }

    private class WebNavHolder(
        private val adapter: WebNavAdapter,
        private val itemBinding: WebNavItemBinding
    ) : BaseViewHolder<WebNavBean, WebNavItemBinding>(itemBinding) {

        var item: WebNavBean? = null

        init {
            itemView.setOnClickListener(WebNavClickListener(this))
            itemView.setOnLongClickListener(WebNavLongClickListener(this))
        }

        override fun bind(position: Int, data: WebNavBean) {
            item = data
            itemBinding.setWebNav(data)

            // The favicon address is the whole url text followed by /favicon.ico, with no parsing,
            // so any path in the url stays in front of it. A null url becomes "null/favicon.ico".
            itemBinding.iconView.loadImageRadius("${data.url}/favicon.ico", DisplayUtils.getDimensionPixels(R.dimen.web_logo_size))
        }

        private class WebNavClickListener(
            private val holder: WebNavHolder
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val item: WebNavBean = holder.item ?: return
                holder.adapter.onItemClick?.invoke(item)
            }
        }

        private class WebNavLongClickListener(
            private val holder: WebNavHolder
        ) : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val item: WebNavBean = holder.item ?: return true
                // The position can be -1 while the row has no current position. The method returns
                // true on every path, so a long press never also fires the click listener.
                holder.adapter.onItemLongClick?.invoke(holder.adapterPosition, item)
                return true
            }
        }

    }

}
