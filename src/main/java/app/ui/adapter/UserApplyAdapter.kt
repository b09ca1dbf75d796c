/*
 * Lists UserApplyBean requests in item_apply_friend_layout with agreeView and refuseView buttons;
 * each tap sends the bound bean, the accept flag and the holder's current adapter position to
 * clickListener.
 */
package app.ui.adapter

import android.view.View
import app.R
import app.binding2.ApplyBinding
import com.common.data.bean.UserApplyBean

class UserApplyAdapter : BaseBindingAdapter<UserApplyBean, ApplyBinding>() {

    /**
     * Receives the bean, true for an agreeView tap or false for a refuseView tap, and the holder's
     * adapter position.
     */
    var clickListener: ((UserApplyBean, Boolean, Int) -> Unit)? = null

    override fun getLayoutId(viewType: Int): Int = R.layout.item_apply_friend_layout

    override fun createViewHolder(binding: ApplyBinding): BaseViewHolder<UserApplyBean, ApplyBinding> = UserApplyViewHolder(binding)

    inner class UserApplyViewHolder(private val binding: ApplyBinding) : BaseViewHolder<UserApplyBean, ApplyBinding>(binding) {
        private var bean: UserApplyBean? = null

        init {
            // Installed once per holder; both listeners read bean when tapped, so taps before the
            // first bind are ignored.
            binding.agreeView.setOnClickListener(AcceptClickListener())
            binding.refuseView.setOnClickListener(RejectClickListener())
        }

        override fun bind(position: Int, data: UserApplyBean) {
            this.bean = data
            binding.setApplyBean(data)
        }

        inner class AcceptClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                bean?.let {
                    val l = clickListener
                    // adapterPosition is read at tap time, so it reflects inserts or removals made
                    // since bind; it can be RecyclerView.NO_POSITION (-1), for example once the
                    // item has been removed.
                    l?.invoke(it, true, adapterPosition)
                }
            }
        }

        inner class RejectClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                bean?.let {
                    val l = clickListener
                    l?.invoke(it, false, adapterPosition)
                }
            }
        }
    }
}
