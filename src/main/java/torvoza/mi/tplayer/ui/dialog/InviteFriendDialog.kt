/*
 * Shows a two-thirds-height bottom sheet that invites others into the current room, either by
 * copying a room code to the clipboard, sharing a web link through WeChat or QQ, or sending a chat
 * invite to a user picked from a paged list. The share link, cover image URL and share text are
 * lazy values built on first use from the room and user data held by RoomManager and UserManager.
 * Paging requests go to the injected presenter, which calls back through the UserListView methods
 * to fill the list. The presenter is attached in onCreate and detached in onDestroy.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ImageRefreshBinding
import app.chat.HxChatManager
import app.config.room.DefaultRoomImages
import app.chat.RoomManager
import app.chat.UserManager
import app.inject.dialog.InviteFriendDialogHiltBase
import app.player.ImageUtils
import app.presenter.UserListPresenter2
import app.ui.adapter.UserListAdapter
import app.util.AppInitializer
import app.util.DisplayUtils
import app.util.StatusBarUtils
import app.util.TextFormatter
import com.common.data.bean.RoomSettingBean
import com.common.data.bean.UserBean
import com.common.data.bean.common.PageModel
import com.common.data.manager.QQManager
import com.common.data.manager.WxManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.net.URLEncoder
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class InviteFriendDialog : InviteFriendDialogHiltBase(), UserListPresenter2.UserListView {

    @Inject
    lateinit var presenter: UserListPresenter2

    private val binding by lazy {
        ImageRefreshBinding.inflate(
            LayoutInflater.from(
                this.context
            ), null, false
        )
    }

    private val movieImg by lazy {
        val bean: RoomSettingBean? = RoomManager.get().getRoomSetting()
        val img = bean?.img ?: DefaultRoomImages.DEFAULT_ROOM_IMAGES[3]
        val imgOriginal = if (TextFormatter.isEmpty(img)) DefaultRoomImages.DEFAULT_ROOM_IMAGES[3] else img
        if (imgOriginal.contains("http") || imgOriginal.contains("HTTP")) imgOriginal else "https://media.example" + imgOriginal
    }

    private val roomInfo by lazy {
        RoomManager.get().getRoomInfo()
    }

    /**
     * The nickname and room name are URL-encoded as UTF-8. A non-empty password is joined to the
     * room id with a dash, so roomId 5 with pwd "ab" gives roomid=5-ab.
     */
    private val shareUrl by lazy {
        val registerflagsuffix =
            URLEncoder.encode("${UserManager.get().getUser().nickname}", "UTF-8")
        val encodedRoomName = URLEncoder.encode("${roomInfo.roomName}", "UTF-8")
        if (TextFormatter.isNotEmpty(roomInfo.pwd)) {
            "http://share.example/movie/?roomid=${roomInfo.roomId}-${roomInfo.pwd}&moviename=${encodedRoomName}&username=${registerflagsuffix}&topimgurl=$movieImg"
        } else {
            "http://share.example/movie/?roomid=${roomInfo.roomId}&moviename=${encodedRoomName}&username=${registerflagsuffix}&topimgurl=$movieImg"
        }
    }

    private val shareTitle by lazy {
        resources.getString(R.string.app_name)
    }

    /**
     * Adds the room name after a full-width colon only when that name is non-empty.
     */
    private val shareContent by lazy {
        UserManager.get().getUser()
            .nickname + "邀请您加入房间" + (if (TextFormatter.isNotEmpty(RoomManager.get().getRoomInfo().roomName)) "：${
            RoomManager.get().getRoomInfo().roomName
        }" else "")
    }

    /**
     * Holds the loading dialog currently shown, so that hideProgress can dismiss it.
     */
    var procDialog: Dialog? = null

    /**
     * Keeps the WeChat share subscription so that onDestroy can cancel it.
     */
    private var shareDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_TPlayer_RoundCorner)
        presenter.attachView(this, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setContentView(binding.root)
        // Integer division runs before the multiplication, so a 2400 px screen gives 800 * 2 =
        // 1600 px. That value is used for both the peek height and the sheet container height.
        val behavior = BottomSheetBehavior.from((binding.root.parent as ViewGroup))
        behavior.setPeekHeight(DisplayUtils.getScreenHeight() / 3 * 2)
        behavior.setHideable(false)
        val layoutParams = (binding.root.parent as ViewGroup).layoutParams
        layoutParams.height = DisplayUtils.getScreenHeight() / 3 * 2
        (binding.root.parent as ViewGroup).layoutParams = layoutParams

        binding.leftImage.setOnClickListener {
            // Builds one string from the marker text, the app name, the room name, the room id and
            // the password, with the parts separated by "!~!".
            val content = "复制这串内容&\$\$\$\$\$&,打开" + resources.getString(R.string.app_name) + "和我一起观看" + RoomManager
                .get().getRoomInfo().roomName.toString() + "!~!" + RoomManager
                .get().getRoomInfo().roomId.toString() + "!~!" + RoomManager
                .get().getRoomInfo().pwd

            StatusBarUtils.copyToClipboard("RoomIdData", content)
            AppInitializer.showToast("已经复制到剪贴板，快发送给好友吧!")
        }
        binding.rightImage.setOnClickListener {
            showProgress("请稍等")
            // The first observeOn moves the image download onto the IO scheduler. The second
            // returns the byte result to the main thread for the WeChat call. On error, the
            // progress dialog is dismissed and no share happens.
            shareDisposable = Single.just(movieImg)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map { url ->
                    ImageUtils.downloadImageBytes(url)
                }
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    hideProgress()
                    WxManager.getManagerLazy()
                        .shareWebpage(shareTitle, shareContent, shareUrl, false, it)
                }) {
                    hideProgress()
                    it.printStackTrace()
                }
        }
        binding.centerImage.setOnClickListener {
            // Unlike the WeChat path, this passes the image URL directly and shows no progress
            // dialog.
            QQManager.getManagerLazy()
                .shareWebpage(
                    activity as Activity,
                    shareTitle,
                    shareContent,
                    shareUrl,
                    movieImg
                )
        }

        // Both pull-to-refresh and load-more go through loadData. The results come back through
        // showUsers.
        binding.refreshLayout.setListeners(this::loadData, this::loadData)
        //recyclerview
        binding.refreshLayout.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.refreshLayout.setAdapter(UserListAdapter().apply {
            setOnItemClick(this@InviteFriendDialog::dealInfo)
        })
        //首次展示加载状态
        binding.refreshLayout.showLoadingState()
        return dialog
    }

    /**
     * Disposing first stops a pending download from calling hideProgress or starting a share after
     * teardown. Detaching runs before super.
     */
    override fun onDestroy() {
        shareDisposable?.dispose()
        hideProgress()
        presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun dealInfo(userBean: UserBean) {
        // No invite message is sent to user 28
        if (userBean.userId != 28) {
            HxChatManager.getInstance().sendRoomInviteMessage(
                userBean.userId, userBean.nickname, userBean.headImg,
                userBean.vip_mode, movieImg, shareContent
            )
        }
        // This toast appears whether or not a message was sent.
        AppInitializer.showToast("邀请消息发送成功！")
    }

    private fun loadData(page: PageModel) {
        presenter.loadUsers(page.pageIndex, page.pageSize)
    }

    override fun hideProgress() {
        procDialog?.dismiss()
    }

    override fun showMsg(message: String?) {
    }

    /**
     * The previous loading dialog is dismissed before a new one replaces it in procDialog, so no
     * earlier dialog is left without a reference.
     */
    override fun showProgress(msg: String?) {
        procDialog?.dismiss()
        procDialog = DialogCreator.createLoadingDialog(this.context, msg)
    }

    override fun showUsers(users: MutableList<UserBean>?) {
        binding.refreshLayout.setOrAddList(users)
    }

}
