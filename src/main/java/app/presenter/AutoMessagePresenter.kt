/*
 * Runs one turn of the automatic chat. The user's own message is shown at once, with the current
 * user as sender. The server's reply to the same text is shown when it arrives, and a failure
 * shows its message instead.
 */
package app.presenter

import app.chat.UserManager
import app.data.api.UserRepository
import app.net.rx.BaseObserver
import com.common.data.bean.MessageAutoInfo
import com.common.data.bean.UserBean
import ui.base.BasePresenter
import ui.base.BaseView
import javax.inject.Inject

/**
 * 自动回复聊天：先显示自己发的消息(type 0)，再显示服务器的回复（CODE_801）
 */
class AutoMessagePresenter @Inject constructor(
    private val interactor: UserRepository,
) : BasePresenter<AutoMessagePresenter.AutoMessageView>() {

    fun sendAutoMessage(userBean: UserBean, content: String) {
        view?.showAutoMessage(MessageAutoInfo().apply {
            this.content = content
            type = 0
            this.userBean = UserManager.get().user
        })
        interactor.getAutoMessage(content, object : BaseObserver<MessageAutoInfo>(this) {
            override fun onSuccess(data: MessageAutoInfo) {
                // A reply without a sender gets the userBean passed in, so the view always has a
                // sender to draw.
                if (data.userBean == null) data.userBean = userBean
                view?.showAutoMessage(data)
            }

            override fun onError(e: Throwable) {
                view?.showMsg(e.message)
            }
        })
    }

    interface AutoMessageView : BaseView {
        fun showAutoMessage(bean: MessageAutoInfo)
    }
}
