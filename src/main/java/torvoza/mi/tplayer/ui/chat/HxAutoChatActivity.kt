/*
 * Chat screen that sends auto messages to one user, passed as a UserBean in the "bean" extra. Text
 * from the input menu goes to the presenter's sendAutoMessage. Messages reach the list only
 * through the presenter calling showAutoMessage, which appends to the adapter and scrolls to the
 * newest item. Touching the list hides the soft keyboard.
 */
package torvoza.mi.tplayer.ui.chat

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.data.bean.MessageAutoInfo
import com.common.data.bean.UserBean
import com.hyphenate.easeui.domain.EaseEmojicon
import com.hyphenate.easeui.widget.EaseChatInputMenu
import app.presenter.AutoMessagePresenter
import app.util.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.base.BaseAppActivity
import app.binding2.ChatFragmentBinding
import app.ui.adapter.MessageAutoAdapter

/**
 * 自动消息聊天页面
 */
@AndroidEntryPoint
class HxAutoChatActivity : Hilt_HxAutoChatActivity<ChatFragmentBinding, AutoMessagePresenter>(),
    AutoMessagePresenter.AutoMessageView {
    @Inject
    lateinit var presenter: AutoMessagePresenter

    private val adapter by lazy { MessageAutoAdapter() }
    private val userBean by lazy { intent.getSerializableExtra("bean") as UserBean }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        binding.titleBar.setTitleStr(userBean.nickname)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@HxAutoChatActivity)
            adapter = this@HxAutoChatActivity.adapter

            // Returns false so the touch is not consumed and the list still scrolls.
            setOnTouchListener { _, _ ->
                hideSoftKeyboard()
                false
            }
        }

        //初始化底部栏
        binding.chatInputMenu.apply {
            setNoOpt = true
            init()
            setChatInputMenuListener(object : EaseChatInputMenu.ChatInputMenuListener {
                // Nothing is added to the list here; the sent text appears only once the presenter
                // calls showAutoMessage.
                override fun onSendMessage(content: String) {
                    //发送消息
                    presenter.sendAutoMessage(userBean, content)
                }

                override fun onTyping(cs: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun onBigExpressionClicked(emojicon: EaseEmojicon?) {
                }

                // Returning false leaves the touch unhandled.
                override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
                    return false
                }
            })
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideSoftKeyboard() {
        // Uses the window token of the focused view, if there is one.
        KeyboardUtils.hideSoftInput(currentFocus?.windowToken)
    }

    override fun createPresenter() = presenter

    override fun getBindingLayoutId() = R.layout.activity_chat_auto_layout

    override fun showAutoMessage(bean: MessageAutoInfo) {
        adapter.addMessage(bean)
        //滚动到最新消息
        binding.recyclerView.apply {
            // itemCount - 1 is the index of the last item; with 5 messages this scrolls to
            // position 4.
            scrollToPosition(this@HxAutoChatActivity.adapter.itemCount - 1)
        }
    }
}
