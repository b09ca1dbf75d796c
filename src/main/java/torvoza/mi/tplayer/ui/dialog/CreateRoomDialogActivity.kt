/*
 * Lets the user create a watch-together room, either public or protected by a password. The room
 * is built from the settings held by RoomManager, a default image and the movie extras in the
 * intent, then sent to the presenter. When the presenter reports that the room is ready, a dialog
 * that cannot be cancelled shows the room ID. Its only button opens the player and closes this
 * activity.
 */
package torvoza.mi.tplayer.ui.dialog

import android.os.Bundle
import app.chat.RoomManager
import app.config.room.DefaultRoomImages
import app.presenter.CreateRoomPresenter
import app.util.TextFormatter
import app.binding2.TwoTextBinding
import app.security.CryptoHelper
import com.common.data.bean.RoomInfoBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.player.WjPlayerActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class CreateRoomDialogActivity : Hilt_CreateRoomDialogActivity<TwoTextBinding, CreateRoomPresenter>(), CreateRoomPresenter.CreateRoomView {

    @Inject
    lateinit var presenter: CreateRoomPresenter

    /**
     * Nothing here changes the capacity, so every room asks for 8 places.
     */
    private var roomCapacity = 8
    private var needPassword = true

    /**
     * Missing extras fall back to fixed defaults, so the presenter never receives null movie
     * fields.
     */
    private val movieName by lazy { intent.getStringExtra("name") ?: "电影" }
    private val movieUri by lazy { intent.getStringExtra("uri") ?: "" }
    private val resource by lazy { intent.getStringExtra("resource") ?: "web" }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.mRoot.setOnClickListener {
            finish()
        }
        // The first choice creates a public room; the second creates a room with a password.
        binding.mFirstText.setOnClickListener {
            needPassword = false
            createRoom()
        }
        binding.mSecondText.setOnClickListener {
            needPassword = true
            createRoom()
        }
    }

    override fun createPresenter(): CreateRoomPresenter {
        return presenter
    }

    private fun createRoom() {
        val roomSetting = RoomManager.get().roomSetting
        // A non-empty saved image wins; otherwise the fourth entry of the default image table is
        // used.
        val roomIcon = if (TextFormatter.isNotEmpty(roomSetting?.img)) roomSetting!!.img
        else DefaultRoomImages.DEFAULT_ROOM_IMAGES[3]
        // A password room uses the saved password when it is non-empty and a random string
        // otherwise. A public room gets an empty string.
        val password = if (needPassword) {
            if (TextFormatter.isNotEmpty(roomSetting?.pwd)) roomSetting?.pwd
                    ?: CryptoHelper.randomString(4, 10)
            else CryptoHelper.randomString(4, 10)
        } else ""
        val roomName = if (roomSetting != null) roomSetting.room_name ?: "" else ""
        presenter.createRoom(roomName, roomIcon, password, roomCapacity, movieName, movieUri, resource)
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_create_room_doalog
    }


    override fun shouldShowRoomTag(): Boolean {
        return false
    }


    override fun onRoomReady(roomInfoBean: RoomInfoBean) {

        // The password line depends on RoomManager.hasPassword(), not on the needPassword choice
        // made here.
        val tipDialog = DialogCreator.createTipDialog(this, "房间创建成功，快去邀请好友一起观看吧！" +
                "\n 房间ID号：" + roomInfoBean.roomId
                + " \n "
                + if (RoomManager.get().hasPassword()) "房间密码：" + roomInfoBean.pwd else "房间类型：公开房间")

        tipDialog.setHideSecondButton(true)
        tipDialog.setLeftButton("进入房间", object : PromptDialog.ButtonCallback {
            override fun onClick2(dialog: PromptDialog?) {
                dialog!!.dismiss()
                WjPlayerActivity.start(this@CreateRoomDialogActivity)
                finish()
            }

        })
        // The dialog cannot be cancelled, so the button is the only way out.
        tipDialog.setCanceledOnTouchOutside(false)
        tipDialog.setCancelable(false)
        tipDialog.show()
    }
}
