/*
 * Lists UserBean rows in item_user_layout with two tap targets: the whole row reports the bean to
 * clickListener, while nameText flips the bean's attention value, rebinds it, then reports it to
 * attentionListener. Both listeners read bean at tap time, so a recycled holder reports its latest
 * item and taps before any bind do nothing.
 */
package app.ui.adapter

import android.view.View
import app.R
import app.binding2.UserInfoBinding3
import com.common.data.bean.UserBean

class UserAdapter : BaseBindingAdapter<UserBean, UserInfoBinding3>() {

    var clickListener: ((UserBean) -> Unit)? = null
    var attentionListener: ((UserBean) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_user_layout

    override fun createViewHolder(binding: UserInfoBinding3): BaseViewHolder<UserBean, UserInfoBinding3> = UserViewHolder(binding)

    inner class UserViewHolder(private val binding: UserInfoBinding3) : BaseViewHolder<UserBean, UserInfoBinding3>(binding) {
        private var bean: UserBean? = null

        init {
            itemView.setOnClickListener(UserClickListener())
            // nameText has its own listener, so taps on it run the attention toggle rather than
            // the row's listener.
            binding.nameText.setOnClickListener(AttentionClickListener())
        }

        override fun bind(position: Int, data: UserBean) {
            this.bean = data
            binding.setUser(data)
        }

        inner class UserClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                bean?.let { clickListener?.invoke(it) }
            }
        }

        inner class AttentionClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                if (bean == null) return
                // Switch the attention state between 1 and 2, refresh the binding, then notify
                if (bean?.attention == 1) {
                    bean?.attention = 2
                } else {
                    bean?.attention = 1
                }
                // Rebinding shows the changed value at once, without an adapter notify.
                binding.setUser(bean)
                bean?.let { attentionListener?.invoke(it) }
            }
        }
    }
}
