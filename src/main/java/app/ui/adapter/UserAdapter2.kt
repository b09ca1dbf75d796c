/*
 * Lists users, showing either the note or the nickname as the name, coloured by online status, and
 * passes row taps to onItemClick. Each holder stores the last bound bean, so its single click
 * listener reports the row's current user. Taps before a bind are dropped.
 */
package app.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import app.binding2.UserItemBinding
import app.util.TextFormatter
import com.common.data.BaseApp
import com.common.data.bean.UserBean
import torvoza.mi.tplayer.R

class UserAdapter2 : BaseBindingAdapter<UserBean, UserItemBinding>() {

    var onItemClick: ((item: UserBean) -> Unit)? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_friend_list
    }

    override fun createViewHolder(binding: UserItemBinding): BaseViewHolder<UserBean, UserItemBinding> {
        return UserHolder(this, binding)
    }

    private class UserHolder(
        private val adapter: UserAdapter2,
        private val itemBinding: UserItemBinding
    ) : BaseViewHolder<UserBean, UserItemBinding>(itemBinding) {

        var item: UserBean? = null

        init {
            itemView.setOnClickListener(UserClickListener(this))
        }

        override fun bind(position: Int, data: UserBean) {
            item = data
            itemBinding.setUser(data)

            // The note is used when TextFormatter.isNotEmpty accepts it; otherwise the nickname is
            // used. For example, an empty note and the nickname "Ann" give "Ann".
            val note = if (TextFormatter.isNotEmpty(data.note)) {
                data.note
            } else {
                data.nickname
            }

            // Both branches set the text and the colour, so a recycled row never keeps the
            // previous user's values. Online users get the [在线] suffix and color_vipFFD700;
            // offline users get color_txt999.
            if (data.onLine) {
                itemBinding.nameView.text = "$note [在线]"
                // Colours are resolved from the application context returned by
                // BaseApp.getInstance(), not from the row's own context.
                itemBinding.nameView.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_vipFFD700))
            } else {
                itemBinding.nameView.text = note
                itemBinding.nameView.setTextColor(ContextCompat.getColor(BaseApp.getInstance(), R.color.color_txt999))
            }
        }

        private class UserClickListener(
            private val holder: UserHolder
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val item: UserBean = holder.item ?: return
                holder.adapter.onItemClick?.invoke(item)
            }
        }
    }
}
