/*
 * Publishes typed text as a reply through the dialog's presenter, for a fixed comment and list
 * position.
 */
package torvoza.mi.tplayer.ui.dialog

import com.common.data.bean.CommBean

class ReplyCommentListener(private val dialog: CommentReplyDialog,
                           private val commBean: CommBean,
                           private val position: Int) : (String) -> Unit {

    override fun invoke(text: String) {
        dialog.presenter.publishComment(position, commBean, text)
    }
}
