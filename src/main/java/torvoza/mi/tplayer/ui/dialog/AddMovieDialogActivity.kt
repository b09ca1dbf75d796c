/*
 * A dialog-styled activity that collects a movie name and address, prefilled from the "name" and
 * "uri" extras. It validates them, then either asks the presenter to add the movie to the current
 * room or hands them to room creation. When the presenter reports success through onMovieAdded, it
 * posts a command message and a text notice to the room's group chat, sets RESULT_OK and closes.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import app.chat.HxChatManager
import app.chat.RoomManager
import app.chat.UserManager
import app.presenter.AddMoviePresenter
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.TextFormatter
import dagger.hilt.android.AndroidEntryPoint
import torvoza.mi.tplayer.R
import app.binding2.InputFormBinding
import javax.inject.Inject

@AndroidEntryPoint
class AddMovieDialogActivity : Hilt_AddMovieDialogActivity<InputFormBinding, AddMoviePresenter>(), AddMoviePresenter.AddMovieView {

    @Inject
    lateinit var presenter: AddMoviePresenter

    override fun providePresenter(): AddMoviePresenter = presenter

    override fun getBindingLayoutId(): Int = R.layout.activity_add_movie_doalog

    override fun initViews(savedInstanceState: Bundle?) {
        fillFromIntent(intent)
        // Tapping the outer form layout closes the dialog without setting a result.
        binding.formLayout.setOnClickListener {
            finish()
        }
        binding.submitView.setOnClickListener {
            // Null and trimmed-empty input give the same toast; the name is checked before the
            // address, so only the first problem is shown.
            if (TextFormatter.isEmpty(binding.inputText)) {
                AppInitializer.showToast("请输入电影名字！")
            } else if (TextFormatter.isEmpty(binding.inputText!!.trim())) {
                AppInitializer.showToast("请输入电影名字！")
            } else {
                if (TextFormatter.isEmpty(binding.inputHint)) {
                    AppInitializer.showToast("请输入电影地址！")
                } else if (TextFormatter.isEmpty(binding.inputHint!!.trim())) {
                    AppInitializer.showToast("请输入电影地址！")
                } else {
                    val name = binding.inputText!!.trim()
                    val uri = binding.inputHint!!.trim()
                    // Matches the extension anywhere and case-sensitively, so "a.png.mp4" is
                    // rejected while "a.PNG" passes.
                    if (uri.contains(".png") || uri.contains(".jpg") || uri.contains(".gif")) {
                        AppInitializer.showToast("电影格式不正确！")
                    } else {
                        // With a room, the "resource" extra is used and falls back to "web";
                        // without one, the fields go to CreateRoomDialogActivity with resource
                        // fixed to "web".
                        if (RoomManager.get().hasRoom()) {
                            val resource = intent.getStringExtra("resource")
                            presenter.addRoomMovie(name, uri, resource ?: "web")
                        } else {
                            val bundle = Bundle()
                            bundle.putString("name", name)
                            bundle.putString("uri", uri)
                            bundle.putString("resource", "web")
                            ActivityUtils.startActivityForResult(this, CreateRoomDialogActivity::class.java, bundle)
                        }
                    }
                }
            }
        }
    }

    fun fillFromIntent(intent: Intent) {
        binding.inputText = intent.getStringExtra("name")
        binding.inputHint = intent.getStringExtra("uri")
    }

    /**
     * Sends two group messages to the room's groupid: a CMD message whose body and "cmd" attribute
     * both carry 614 along with room, user and movie fields, then a visible text notice with
     * sender info; it needs RoomManager to hold room info.
     */
    fun sendMovieMessage(name: String, uri: String) {
        val options = 614
        val customMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
        customMessage.addBody(EMCmdMessageBody(options.toString()))
        customMessage.setAttribute("cmd", options)
        customMessage.setAttribute("roomId", RoomManager.get().getRoomInfo().roomId)
        customMessage.setAttribute("userId", UserManager.get().getUser().userId)
        customMessage.setAttribute("nickname", UserManager.get().getUser().nickname)
        customMessage.setAttribute("fid", RoomManager.get().getRoomInfo().fId)
        customMessage.setAttribute("movieUrl", uri)
        customMessage.setAttribute("movieName", name)
        // Seconds since the epoch, from milliseconds divided by 1000.
        customMessage.setAttribute("msgId", System.currentTimeMillis() / 1000)
        customMessage.setTo(RoomManager.get().getRoomInfo().groupid)
        customMessage.setChatType(EMMessage.ChatType.GroupChat)
        HxChatManager.getInstance().sendMessage2(customMessage)
        val msg = "房主 ${UserManager.get().getUser().nickname} 添加了电影：$name"
        val message = EMMessage.createTxtSendMessage(msg, RoomManager.get().getRoomInfo().groupid)
        message.setChatType(EMMessage.ChatType.GroupChat)
        HxChatManager.getInstance().addSenderInfo(message)
        EMClient.getInstance().chatManager().sendMessage(message)
    }

    override fun onMovieAdded(name: String, url: String) {
        sendMovieMessage(name, url)
        // The result is set before finish so the caller receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun shouldShowRoomTag(): Boolean = false
}
