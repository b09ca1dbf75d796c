/*
 * Runs a one-to-one chat screen. It signs in to the chat service, attaches or reuses a chat
 * fragment, and then fills the title bar and the fragment's conversation data from a user profile
 * that the presenter loads. initViews places the fragment and, on a later animation frame, reads
 * its chatBean to set the title and request the user. showUser is the presenter callback: it
 * copies the profile into the fragment, the title bar, an info button and the last message's
 * attributes. A bus subscription reloads the profile on every update event, and the companion
 * launch sends user 28 to HxAutoChatActivity and everyone else here.
 */
package torvoza.mi.tplayer.ui.chat

import android.content.Context
import android.os.Bundle
import android.view.View
import com.common.data.bean.UpDateUserInfoBean
import com.common.data.bean.UserBean
import com.hyphenate.chat.EMMessage
import app.chat.HxChatManager
import app.chat.UserManager
import app.presenter.FollowPresenter
import app.util.ActivityUtils
import app.util.RxBus
import app.util.TextFormatter
import dagger.hilt.android.AndroidEntryPoint
import torvoza.mi.tplayer.R
import app.binding2.ContainerTitleBinding
import app.chat.inject.HxChatFragment
import javax.inject.Inject

@AndroidEntryPoint
class HxChatActivity : Hilt_HxChatActivity<ContainerTitleBinding, FollowPresenter>(), FollowPresenter.FollowView {

    @Inject
    lateinit var presenter: FollowPresenter

    /**
     * Found by tag when the activity is re-created, otherwise created in initViews; both the
     * deferred title work and showUser read it through safe calls.
     */
    private var chatFragment: HxChatFragment? = null

    private var chatUserName: String? = null

    /**
     * Holds the last profile from showUser; the info button reads this field when clicked, so a
     * later reload changes what it opens.
     */
    private var userBean: UserBean? = null

    override fun providePresenter(): FollowPresenter = presenter

    override fun getBindingLayoutId(): Int = R.layout.activity_chat_layout

    override fun shouldShowRoomTag(): Boolean = false

    override fun onUserLoadFailed() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        HxChatManager.getInstance().login2(UserManager.get().getUser().userId, null)
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Looking up by tag lets a re-created activity reuse the fragment the FragmentManager
        // restored, instead of adding a second one.
        val findFragmentById = supportFragmentManager.findFragmentByTag("hxChatFragment")
        if (findFragmentById != null) {
            chatFragment = findFragmentById as HxChatFragment
            fragmentTransaction.show(chatFragment!!)
        } else {
            // The launch extras become the fragment's arguments with "isChat" set to true; with no
            // extras the bundle is null and the fragment gets no arguments.
            val bundle = intent.extras
            bundle?.putBoolean("isChat", true)
            chatFragment = HxChatFragment()
            chatFragment!!.arguments = bundle
            fragmentTransaction.add(com.zxt.dlna.R.id.container, chatFragment!!, "hxChatFragment")
        }
        fragmentTransaction.commitAllowingStateLoss()
        // Runs on a later animation frame, after the commit above, so the fragment has had a
        // chance to build chatBean; if chatBean is still null, the title is empty and user id 0 is
        // requested.
        binding.titleBar.postOnAnimation(Runnable { // Derive chat username and title string from the conversation
            chatUserName = chatFragment?.chatBean?.chatUserName ?: ""
            binding.titleBar.setTitleStr(chatFragment?.chatBean?.name ?: "")

            // Hide the second title-bar button for user 28, otherwise load the user info
            if (chatFragment?.chatBean?.userId == 28) {
                binding.titleBar.rightImageView2.visibility = View.GONE
            } else {
                presenter.loadUser(chatFragment?.chatBean?.userId ?: 0)
            }
        })

        // Every UpDateUserInfoBean posted on the bus reloads the current partner; the subscription
        // sits in disposables, tying its release to the base class's disposal.
        disposables.add(RxBus.getInstance().toObservable(UpDateUserInfoBean::class.java).subscribe { presenter.loadUser(
            chatFragment?.chatBean?.userId ?: 0
        ) })
    }

    override fun showProgress(msg: String?) {
    }

    override fun showUser(bean: UserBean) {
        this.userBean = bean
        chatFragment?.userBean = bean
        // A non-empty note wins over the nickname, e.g. note "Boss" with nickname "Li" shows
        // "Boss" in the title, in chatBean and on the message.
        val showName = if (TextFormatter.isNotEmpty(bean.note)) bean.note else bean.nickname
        binding.titleBar.setTitleStr(showName)
        val chatBean = chatFragment?.chatBean
        if (chatBean != null) {
            chatBean.name = showName
            chatBean.headImg = bean.headImg
            chatBean.vipType = bean.vip_mode
            chatBean.meNote = bean.meNote
        }
        HxChatManager.getInstance().buildUsername(bean.userId)
        binding.titleBar.rightImageView.setImageResource(R.drawable.ic_chat_info)
        binding.titleBar.rightImageView.visibility = View.VISIBLE
        binding.titleBar.rightImageView.setOnClickListener {
            if (userBean != null) {
                val bundlev = Bundle()
                bundlev.putSerializable("bean", userBean)
                ActivityUtils.startActivity(this@HxChatActivity, ChatInfoActivity::class.java, bundlev)
            }
        }

        val lastMessage = chatFragment?.conversation?.lastMessage
        if (lastMessage != null) {
            // The profile belongs to the partner. If this side sent the last message, the partner
            // is its receiver and gets the rec_ keys; otherwise the partner sent it and gets the
            // send_ keys.
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                lastMessage.setAttribute("rec_name", showName)
                lastMessage.setAttribute("rec_headImg", bean.headImg)
                lastMessage.setAttribute("rec_vipType", bean.vip_mode)
            } else {
                lastMessage.setAttribute("send_name", showName)
                lastMessage.setAttribute("send_headImg", bean.headImg)
                lastMessage.setAttribute("send_vipType", bean.vip_mode)
            }

            // Writes the changed attributes back to the stored conversation, not just to the
            // in-memory message.
            chatFragment?.conversation?.updateMessage(lastMessage)
        }
    }

    companion object {

        // User 28 is opened in HxAutoChatActivity instead
        @JvmOverloads
        fun launch(context: Context, userBean: UserBean, chatInfo: String = "") {
            if (userBean.userId == 28) {
                val lv_bundle = Bundle()
                lv_bundle.putSerializable("bean", userBean)
                ActivityUtils.startActivity(context, HxAutoChatActivity::class.java, lv_bundle)
            } else {
                // Other users get their profile fields as separate extras, which initViews
                // forwards to the fragment as its arguments.
                val lv_bundle = Bundle()
                lv_bundle.putInt("userId", userBean.userId)
                lv_bundle.putString("userName", userBean.nickname)
                lv_bundle.putString("headImg", userBean.headImg)
                lv_bundle.putString("chatInfo", chatInfo)
                lv_bundle.putInt("vipType", userBean.vip_mode)
                ActivityUtils.startActivity(context, HxChatActivity::class.java, lv_bundle)
            }
        }
    }
}
