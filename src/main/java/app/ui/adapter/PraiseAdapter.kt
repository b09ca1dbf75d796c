/*
 * Shows praise entries in a list and opens the user's profile screen when a nickname is tapped.
 * The holder stores the last bound bean, so the nickname listener, set once in init, launches with
 * the userId of the row it currently shows.
 */
package app.ui.adapter

import app.binding2.PraiseItemBinding
import com.common.data.bean.PraiseBean
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.user.UserInfoActivity

class PraiseAdapter : BaseBindingAdapter<PraiseBean, PraiseItemBinding>() {

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_dynamic_praise
    }

    override fun createViewHolder(binding: PraiseItemBinding): BaseViewHolder<PraiseBean, PraiseItemBinding> {
        return PraiseHolder(binding)
    }

    private class PraiseHolder(private val itemBinding: PraiseItemBinding)
        : BaseViewHolder<PraiseBean, PraiseItemBinding>(itemBinding) {

        var item: PraiseBean? = null

        init {
            itemBinding.nicknameText.setOnClickListener {
                // Taps before any bind are ignored. The local variable shadows the field, which
                // lets the null check hold for the launch call.
                val item: PraiseBean = item ?: return@setOnClickListener
                UserInfoActivity.LAUNCHER.start(it.context, item.userId)
            }
        }

        override fun bind(position: Int, data: PraiseBean) {
            item = data
            itemBinding.setPraise(data)
        }
    }
}
