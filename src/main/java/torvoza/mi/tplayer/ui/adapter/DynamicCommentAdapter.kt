/*
 * Shows CommBean comments in bound rows and turns taps into owner-set callbacks or user-profile
 * launches. Each ViewHolder keeps its last bound bean, and every listener exits early until bind
 * has stored one. Whether secondaryClickCallback is set when rows bind also decides if reply data
 * is kept.
 */
package torvoza.mi.tplayer.ui.adapter

import android.view.View
import app.binding2.CommentItemBinding
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.BaseViewHolder
import com.common.data.bean.CommBean
import app.chat.UserManager
import app.util.AppInitializer
import app.util.CollectionUtils
import app.util.StatusBarUtils
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.user.UserInfoActivity
import torvoza.mi.tplayer.utils.DialogCreator

class DynamicCommentAdapter : BaseBindingAdapter<CommBean, CommentItemBinding>() {
    var likeCallback: ((CommBean) -> Unit)? = null
    var deleteCallback: ((Int, CommBean) -> Unit)? = null
    var replyCallback: ((Int, CommBean) -> Unit)? = null
    var secondaryClickCallback: ((Int, CommBean) -> Unit)? = null
    /**
     * This is read once on first use and then kept for the adapter's lifetime, so a later change
     * to the current user's VIP state does not reach rows bound afterwards.
     */
    private val isManagerLazy = lazy { UserManager.get().isVip }
    private inline val isManager get() = isManagerLazy.value
    private val myUserIdLazy = lazy { UserManager.get().user.userId }
    private inline val myUserId get() = myUserIdLazy.value

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_dynamic_comment
    }

    override fun createViewHolder(binding: CommentItemBinding): BaseViewHolder<CommBean, CommentItemBinding> {
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val itemBinding: CommentItemBinding) :
            BaseViewHolder<CommBean, CommentItemBinding>(itemBinding) {
        /**
         * This stays null until the first bind, and each click listener returns early while it is
         * null, because the listeners are set once in init before any data arrives.
         */
        private var bean: CommBean? = null

        init {
            itemBinding.nameView.setOnClickListener {
                val bean = bean ?: return@setOnClickListener
                replyCallback?.invoke(adapterPosition, bean)
            }
            itemBinding.contentView.setOnClickListener {
                val bean = bean ?: return@setOnClickListener
                UserInfoActivity.LAUNCHER.start(it.context, bean.userId)
            }
            itemBinding.nameView.setOnLongClickListener {
                StatusBarUtils.copyText("", itemBinding.nameView.text.toString())
                AppInitializer.showToast("复制成功！")
                true
            }
            itemBinding.rootLayout.setOnClickListener {
                val bean = bean ?: return@setOnClickListener
                secondaryClickCallback?.invoke(adapterPosition, bean)
            }
            itemBinding.praiseView.setOnClickListener {
                val bean = bean ?: return@setOnClickListener
                // This flips the like state in place: isLike 1 means liked and any other value
                // counts as not liked. For example, isLike 1 with likeNum 5 becomes 2 with 4, and
                // 2 with 4 becomes 1 with 5.
                if (bean.isLike == 1) {
                    bean.isLike = 2
                    bean.likeNum -= 1
                } else {
                    bean.isLike = 1
                    bean.likeNum += 1
                }
                // likeCallback receives the already changed bean, and the row is then redrawn from
                // it.
                likeCallback?.invoke(bean)
                itemBinding.setComment(bean)
                itemBinding.praiseView.praise(bean.isLike == 1)
            }
            itemBinding.countView.setOnClickListener {
                bean ?: return@setOnClickListener
                // Deletion is requested only after the user taps the dialog's left button.
                DialogCreator.createTipDialog(it.context, "确定要删除这条评论吗?").also { d ->
                    d.setLeftButton("删除") {
                        deleteCallback?.invoke(adapterPosition, bean!!)
                        it.dismiss()
                    }
                }.show()
            }
            itemBinding.replyView.setOnClickListener {
                val bean = bean ?: return@setOnClickListener
                if (CollectionUtils.isEmpty(bean.replyList)) return@setOnClickListener
                UserInfoActivity.LAUNCHER.start(it.context, bean.replyList[0].userId)
            }
            itemBinding.dateView.setOnClickListener {
                val bean = bean ?: return@setOnClickListener
                // At least two replies are needed because index 1 is read.
                if (CollectionUtils.isEmpty(bean.replyList) || (bean.replyList.size < 2)) return@setOnClickListener
                UserInfoActivity.LAUNCHER.start(it.context, bean.replyList[1].userId)
            }
        }

        override fun bind(position: Int, data: CommBean) {
            // Clearing replyList on the data itself turns the replyView and dateView taps into
            // no-ops, and the change stays with that bean beyond this row.
            if (secondaryClickCallback == null)
                data.replyList = null
            bean = data
            itemBinding.setComment(data)
            itemBinding.praiseView.setPraise(data.isLike == 1, data.likeNum)
            // countView, which opens the delete dialog, shows for VIP users and the comment's
            // author, and INVISIBLE keeps its layout space.
            itemBinding.countView.visibility = if (isManager || data.userId == myUserId) View.VISIBLE else View.INVISIBLE
        }
    }
}
