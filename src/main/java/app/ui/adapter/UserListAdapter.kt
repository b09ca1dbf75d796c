/*
 * Binds each UserBean into the invite-friend row layout through the base binding adapter and
 * forwards a row tap to one optional listener.
 */
package app.ui.adapter

import app.R
import app.binding2.UserInfoBinding
import com.common.data.bean.UserBean

/**
 * Friends to invite; a tap hands the user to the listener.
 */
class UserListAdapter : BaseBindingAdapter<UserBean, UserInfoBinding>() {
    private var onItemClick: ((UserBean) -> Unit)? = null

    fun setOnItemClick(listener: (UserBean) -> Unit) {
        onItemClick = listener
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_invite_friend

    override fun createViewHolder(binding: UserInfoBinding): BaseViewHolder<UserBean, UserInfoBinding> =
        object : BaseViewHolder<UserBean, UserInfoBinding>(binding) {
            override fun bind(position: Int, data: UserBean) {
                binding.setUser(data)
                // Setting the click listener on each bind replaces any earlier one on this row, so
                // a tap reports the user last bound here.
                itemView.setOnClickListener { onItemClick?.invoke(data) }
            }
        }
}
