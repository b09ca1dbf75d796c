/*
 * Runs a shared watch-together room screen: it hosts the singleton player, a group chat fragment
 * and a horizontal member list, and keeps play state in step with the other room members over chat
 * command messages. Player callbacks arrive through playerListener, which may call syncPlayState;
 * that method sends a 611 message only when the derived status differs from lastPlayStatus.
 * Incoming command messages reach handleCmdMessage through RxBus and drive the local player by cmd
 * number (611 play state, 613 movie switch, 614 movie added, 514 speed, 615 sync request, 616
 * reload users). Setup begins in initViews, then continues in onRoomInfoRefreshed, which builds
 * the player and chat only while no player view exists yet.
 */
package torvoza.mi.tplayer.ui.player

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.common.data.bean.ExitRoomBean
import com.common.data.bean.RoomChangeUrlBean
import com.common.data.bean.RoomInfoBean
import com.common.data.bean.UserBean
import com.common.data.bean.common.ActivityResult
import com.common.data.bean.common.BaseBean
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage

import app.model.bean.EmptyBean
import app.model.NewIntentEvent
import app.chat.HxChatManager
import app.chat.RoomManager
import app.chat.UserManager
import app.config.room.DefaultRoomImages
import app.util.StartActForResultUtils
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.AppLog
import app.util.CollectionUtils
import app.util.DateUtils
import app.util.NotificationHelper
import app.util.RxBus
import app.util.TextFormatter
import app.rx.asAutoDisposable
import app.net.rx.ThreadTransformers
import app.presenter.RoomPresenter
import app.presenter.RoomPresenter.RoomView
import app.binding2.ToggleBinding3
import app.ui.adapter.UserLongPressAdapter
import app.chat.inject.HxChatFragment
import app.player.NsfwChecker
import media.player.PlayerConfig
import app.player.PlayerManager

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import torvoza.mi.tplayer.ui.adv.AdvActivity
import torvoza.mi.tplayer.ui.call.VoiceCallActivity
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.dialog.SelectMovieDialog
import torvoza.mi.tplayer.ui.dialog.SelectSpeedDialog
import torvoza.mi.tplayer.ui.home.HomeActivity
import torvoza.mi.tplayer.ui.user.UserInfoActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class WjPlayerActivity : Hilt_WjPlayerActivity<ToggleBinding3>(), RoomView {

    companion object {
        /**
         * Starts the activity and applies a custom transition only when the caller is an Activity,
         * since overridePendingTransition exists only on Activity.
         */
        fun start(context: Context) {
            ActivityUtils.startActivity(context, WjPlayerActivity::class.java)
            if (context is Activity) {
                context.overridePendingTransition(2130771982, 2130771983)
            }
        }
    }

    /**
     * Injected by Hilt before initViews runs; createPresenter returns this same instance rather
     * than building a new one.
     */
    @Inject
    lateinit var presenter: RoomPresenter

    /**
     * Delays and redirects player work to the handler's thread by message code: 3 and 7 stop
     * playback, 2 shows a pause caption and re-seeks to the current position, 6 shows a caching
     * caption, and 5 and 8 are the 3-second timeouts scheduled by setUserOnline and setHostOnline.
     * Codes 1 and 4 are also sent to this handler, but no branch matches them, so the callback
     * just returns true.
     */
    private val mainHandler: Handler by lazy {
        Handler(Handler.Callback { msg ->
            when (msg.what) {
                3 -> PlayerManager.getInstance().stopPlayback()
                2 -> {
                    PlayerManager.getInstance().loadSource("我暂停啦")
                    PlayerManager.getInstance().seekTo(PlayerManager.getInstance().currentPosition)
                }

                5 -> {
                    hideProgress()
                    showMsg("房主还未开始播放")
                }

                6 -> PlayerManager.getInstance().loadSource("我在缓存中")
                7 -> PlayerManager.getInstance().stopPlayback()
                8->{
                    hideProgress()
                    showMsg("对方还未开始播放")
                }
            }
            true
        })
    }
    /**
     * Becomes true the first time a user list with more than one member arrives, so the online
     * check or sync in onUserListLoaded runs at most once per activity.
     */
    private var hasLoadedUsers = false
    /**
     * Supplied by the player through onRecyclerAttached; stays null until then, so the safe calls
     * in onUserListLoaded do nothing before that point.
     */
    private var userRecyclerView: RecyclerView? = null
    /**
     * Set true by onPlayStarted and false by the player's back action; while true, syncPlayState
     * reports status 2 and a received status 2 does not pause the local player.
     */
    private var seeking = false
    /**
     * Set only when a received status 2 arrives while the room is full, the local player is not
     * seeking and isCompleted is true; cleared by a received status 1 (which then resumes) or
     * status 0.
     */
    private var peerBuffering = false // 当前对方是否在缓冲
    private var chatFragment: HxChatFragment? = null
    /**
     * Time of the last pause applied locally or on behalf of a received message; player callbacks
     * within 500 ms of it skip their handler message and their state broadcast.
     */
    private var lastActionTime: Long = 0
    /**
     * Tap opens the member's profile; long press asks to kick, which showKickUserDialog allows
     * only for the room owner and never for the current user.
     */
    private val userInfoAdapter: UserLongPressAdapter by lazy {
        UserLongPressAdapter().apply {
            setOnItemClick { UserInfoActivity.start(this@WjPlayerActivity, it.userId) }
            setOnItemLongClick {
                showKickUserDialog(it)
            }
        }
    }
    /**
     * Holds a movie URL received in a 613 message while fullscreen; it is replayed once fullscreen
     * is left and then cleared.
     */
    private var currentMovieUrl: String = ""

    /**
     * Last status sent or received through 611; -1 means none, so the next syncPlayState always
     * sends. Setting it to -1 before a call forces a resend.
     */
    @Volatile
    private var lastPlayStatus: Int = -1

    private val activityManager: ActivityManager by lazy { getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }

    /**
     * Translates player events into handler messages, presenter calls and play-state broadcasts;
     * it is handed to PlayerManager.initPlayer in onRoomInfoRefreshed.
     */
    private val playerListener = object : PlayerManager.PlayerListener {
        override fun onPrepared() {
            if (PlayerManager.getInstance().isFullscreen) {
                PlayerManager.getInstance().releaseVideo()
            }
            // Only the owner gets the speed picker; the chosen speed is sent as tenths, so 1.5
            // becomes 15, together with the current position.
            mainHandler.sendEmptyMessage(4)
            // 弹出倍速选择对话框
            if (RoomManager.get().isSelfRoomOwner) {
                val dialog: SelectSpeedDialog = SelectSpeedDialog()
                dialog.selectListener = {
                    presenter.changeSpeed(
                        (it.speed * 10).toInt(),
                        PlayerManager.getInstance().currentPosition
                    )
                }
                dialog.show(this@WjPlayerActivity.supportFragmentManager, "SelectSpeedDialog")
            } else {
                showToast("只有房主可以进行此操作！")
            }
        }

        // When playback completes, a movie picker is shown preselected on the current movie; only
        // the owner gets select and delete actions, so other members see it without either action.
        override fun onComplete() {
            if (PlayerManager.getInstance().isFullscreen) {
                PlayerManager.getInstance().releaseVideo()
            }
            val dialog: SelectMovieDialog = SelectMovieDialog()
            dialog.selectedMovie = this@WjPlayerActivity.getCurrentMovieClass()
            if (RoomManager.get().isSelfRoomOwner) {
                dialog.selectListener = { movieClass, index ->
                    showProgress("切换中")
                    presenter.switchMovie(movieClass, index)
                }

                dialog.deleteListener = { movieClass, _ ->
                    presenter.removeMovie(movieClass.fId)
                }
            }

            dialog.show(this@WjPlayerActivity.supportFragmentManager, "SelectMovieDialog")
        }

        override fun onFullscreenChanged(fullscreen: Boolean) {
            // Replays a movie switch deferred while fullscreen. The post goes through the
            // one-second debounce in initViews before RoomChangeConsumer pauses and plays it.
            if (!fullscreen && TextFormatter.isNotEmpty(currentMovieUrl)) {
                RxBus.getInstance().post(RoomChangeUrlBean(currentMovieUrl))
                currentMovieUrl = ""
            }
        }

        // Stops playback through the handler, then, in a full room, resets lastPlayStatus so the
        // following sync is sent even if the status is unchanged. Both steps are skipped within
        // 500 ms of the last pause.
        override fun onBackPressed() {
            seeking = false
            if (System.currentTimeMillis() - lastActionTime > 500) {
                mainHandler.sendEmptyMessage(7)
                if (RoomManager.get().isFull) {
                    lastPlayStatus = -1
                    syncPlayState(
                        PlayerManager.getInstance().isCompleted,
                        seeking,
                        PlayerManager.getInstance().getCurrentPosition()
                    );
                }
            }
        }

        override fun onRecyclerAttached(recyclerView: RecyclerView?) {
            userRecyclerView = recyclerView
            presenter.loadRoomUsers()
        }

        // Called on every progress tick; syncPlayState sends only on a status change, so steady
        // playback produces no messages after the first one.
        override fun onProgress(progress: Long) {
            mainHandler.sendMessage(mainHandler.obtainMessage(1, progress))

            if (RoomManager.get().isFull) {
                syncPlayState(
                    PlayerManager.getInstance().isCompleted,
                    seeking,
                    progress
                )
            }
        }

        // Marks seeking, so any sync sent from here reports status 2 with the current position to
        // the room.
        override fun onPlayStarted() {
            seeking = true
            if (System.currentTimeMillis() - lastActionTime > 500) {
                mainHandler.sendEmptyMessage(6)
                if (RoomManager.get().isFull) {
                    syncPlayState(
                        PlayerManager.getInstance().isCompleted,
                        seeking,
                        PlayerManager.getInstance().getCurrentPosition()
                    )
                }
            }
        }

        override fun onTitleChanged(title: String?) {
            chatFragment?.sendTextMessage(title)
        }

        // In a full room, after 200 ms ResumePlaybackTask sends the status derived with completed
        // = true, which is 0 unless seeking is set. onDestroy removes the task if it is still
        // pending.
        override fun onReset() {
            PlayerManager.getInstance().stopPlayback()
            mainHandler.sendEmptyMessage(3)
            if (RoomManager.get().isFull) {
                mainHandler.postDelayed(ResumePlaybackTask(this@WjPlayerActivity), 200)
            }
        }

        // The owner force-resends the current state; a guest instead asks the presenter whether
        // the room owner is online, which leads to setUserOnline.
        override fun onRestart() {
            if (RoomManager.get().isSelfRoomOwner) {
                lastPlayStatus = -1
                syncPlayState(
                    PlayerManager.getInstance().isCompleted,
                    seeking,
                    PlayerManager.getInstance().getCurrentPosition()
                )
                showToast("同步消息发送成功！")
            } else {
                presenter.checkOnlineStatus(RoomManager.get().roomInfo.aUserId)
            }
        }

        // Only the owner advances to the next movie, which then reaches guests as a 613 message
        // through onMovieSwitched.
        override fun onRelease() {
            if (RoomManager.get().isSelfRoomOwner) {
                if (PlayerManager.getInstance().isFullscreen) {
                    PlayerManager.getInstance().releaseVideo()
                }
                playNextMovie()
            }
        }

        // Reports status 1, or 2 while seeking, in a full room unless another pause happened in
        // the last 500 ms. The timestamp is updated afterwards either way, so a quick second pause
        // is not broadcast.
        override fun pause() {
            mainHandler.sendEmptyMessage(2)
            if (RoomManager.get().isFull && System.currentTimeMillis() - lastActionTime > 500) {
                syncPlayState(false, seeking, PlayerManager.getInstance().getCurrentPosition())
            }
            lastActionTime = System.currentTimeMillis()
        }
    }


    override fun getBindingLayoutId2(): Int {
        return 2131492915
    }

    /**
     * Looping is enabled only for the room owner. Every subscription below is tied to this
     * activity's lifecycle through asAutoDisposable.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        PlayerManager.getInstance().setLooping(
            RoomManager.get().isSelfRoomOwner
        )
        // An exit event resets the shared player before leaving, so no playback survives the room.
        RxBus.getInstance()
            .observe(this, ExitRoomBean::class.java)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe(Consumer { exitRoomBean ->
                PlayerManager.getInstance().reset()
                exitRoom(exitRoomBean.isCheck)
            })
            .asAutoDisposable(this)

        RxBus.getInstance()
            .observe(this, EMMessage::class.java)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe(Consumer { emMessage -> handleCmdMessage(emMessage) })
            .asAutoDisposable(this)

        RxBus.getInstance()
            .toObservable(EmptyBean::class.java)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe(Consumer {
                binding.setEnabled(PlayerConfig.getInstance().isEnabled)
            }, ThrowableLogger.instance)
            .asAutoDisposable(this)

        // Debounce keeps only the last URL change inside one second, so rapid fullscreen exits
        // trigger one switch.
        RxBus.getInstance()
            .toObservable(RoomChangeUrlBean::class.java)
            .debounce(1, TimeUnit.SECONDS)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe(RoomChangeConsumer.instance, ErrorLogger.instance)
            .asAutoDisposable(this)

        // Any BaseBean with this error code closes the screen; other codes are ignored here.
        RxBus.getInstance()
            .observe(this, BaseBean::class.java)
            .compose(ThreadTransformers.observableIoThenMain())
            .subscribe(Consumer {
                if (it.errorCode == 400008) {
                   finish()
                }
            })
            .asAutoDisposable(this)

        binding.setEnabled(PlayerConfig.getInstance().isEnabled)
        // A call starts only when the room has another user (otherUserId above zero); otherwise a
        // toast prompts inviting someone.
        binding.iconView.setOnClickListener {
            val otherUserId = RoomManager.get().otherUserId
            if (otherUserId > 0) {
                VoiceCallActivity.start(this@WjPlayerActivity, HxChatManager.getInstance().buildUsername(otherUserId))
            } else {
                showToast("快邀请其他人和你一起观看吧！")
            }
        }
        NsfwChecker.getInstance().setActivity(this)
        // With default images, room info is refreshed only after AdvActivity returns a result; an
        // error from that launch is swallowed by IgnoreErrorConsumer, so no refresh happens on
        // that path.
        if (DefaultRoomImages.useDefaultImages) {
            disposables.add(
                StartActForResultUtils.get(this)
                    .startActivityWithExtras(
                        AdvActivity::class.java,
                        null
                    )
                    .subscribe(Consumer<ActivityResult> {
                        presenter.refreshRoomInfo()
                    }, IgnoreErrorConsumer.instance)
            )
        } else {
            presenter.refreshRoomInfo()
        }
    }

    /**
     * Picks the movie whose fId matches the room's fId. If none matches, it uses list[mindex] when
     * mindex is below the list size and list[0] otherwise: with 3 movies and mindex 5 it returns
     * list[0]. An empty list yields a new MovieClass with an empty resource, so the result is
     * never null.
     */
    fun getCurrentMovieClass(): RoomInfoBean.MovieClass? {
        val roomInfoBean: RoomInfoBean = RoomManager.get().roomInfo
        if (CollectionUtils.isEmpty(roomInfoBean.list)) {
            val movieClass: RoomInfoBean.MovieClass = RoomInfoBean.MovieClass()
            movieClass.resource = ""
            return movieClass
        }

        for (movieClass in roomInfoBean.list) {
            if (movieClass.fId == roomInfoBean.fId) {
                return movieClass
            }
        }

        return if (roomInfoBean.list.size > roomInfoBean.mindex) roomInfoBean.list[roomInfoBean.mindex] else roomInfoBean.list[0]
    }

    /**
     * Only a list with more than one member triggers the first-time logic: in a full room the
     * owner pushes its state and a guest checks the owner; in a room that is not full only a guest
     * checks the owner.
     */
    override fun onUserListLoaded(userBeans: List<UserBean>?) {
        val userCount = userBeans?.size ?: 0
        if (userCount > 1) {
            if (!hasLoadedUsers) {
                if (RoomManager.get().isFull) {
                    if (RoomManager.get().isSelfRoomOwner) {
                        //自己是房主同步播放消息
                        presenter.syncOnlineStatus()
                    } else {
                        //自己是游客检查房主是否在线
                        presenter.checkOnlineStatus(RoomManager.get().getRoomInfo().aUserId)
                    }
                } else {
                    if (!RoomManager.get().isSelfRoomOwner) {
                        presenter.checkOnlineStatus(RoomManager.get().getRoomInfo().aUserId)
                    }
                }
            }
            hasLoadedUsers = true
        }

        // The layout manager and adapter are attached once, on the first list after the recycler
        // view is known; later calls only replace the items.
        if (userRecyclerView?.adapter == null) {
            userRecyclerView?.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
            userRecyclerView?.setAdapter(userInfoAdapter)
        }
        userInfoAdapter.setItems(userBeans)
    }

    /**
     * Reuses the list handling for the reduced list, then sends command 350 to the chat username
     * built from removeIndex.
     */
    override fun onUserRemoved(userBeans: List<UserBean>, removeIndex: Int) {
        onUserListLoaded(userBeans)
        sendRoomSyncMessage(removeIndex)
    }

    /**
     * Resets the progress path with 0, tells the group about the switch, then starts the new movie
     * locally.
     */
    override fun onMovieSwitched(movieName: String, movieUrl: String, fId: Int) {
        playerListener.onProgress(0)
        sendChangeMovieMessage(movieName, movieUrl, fId)
        PlayerManager.getInstance().play(movieUrl, movieName)
    }

    /**
     * Without a room the screen closes. With a room, setup runs only while the player has no view,
     * so later refreshes (for example after 613 or 514) do not rebuild the player or the chat.
     */
    override fun onRoomInfoRefreshed() {
        if (!RoomManager.get().hasRoom()) {
            AppInitializer.showToast("您还没有房间，快去创建一个吧！")
            finish()
        } else if (PlayerManager.getInstance().getPlayerView() == null) {
            presenter.joinGroup(RoomManager.get().getRoomInfo().groupid)
            PlayerManager.getInstance().initPlayer(this@WjPlayerActivity, playerListener)
            binding.containerLayout.addView(PlayerManager.getInstance().getPlayerView())

            // player
            val movieClass: RoomInfoBean.MovieClass? = getCurrentMovieClass()
            // If the chosen resource is what the player already has, an empty URL is passed on,
            // and play is skipped entirely once the player has started.
            var url: String = if (movieClass != null) movieClass.resource else ""
            if (url == PlayerManager.getInstance().getUrl()) {
                url = ""
            }

            if (!PlayerManager.getInstance().isStarted()) {
                PlayerManager.getInstance().play(url, movieClass?.name)
            }

            // chat fragment
            val chatTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // Reuses a chat fragment restored under the same tag after recreation instead of
            // adding a second one; commitAllowingStateLoss lets the commit run even after state
            // was saved.
            val fragment: Fragment? = supportFragmentManager.findFragmentByTag("hxChatFragment")
            if (fragment != null) {
                chatFragment = fragment as HxChatFragment
                chatTransaction.show(chatFragment!!)
            } else {
                chatFragment = HxChatFragment()
                val args: Bundle = Bundle()
                args.putBoolean("isChat", false)
                args.putString("userId", RoomManager.get().getRoomInfo().groupid)
                chatFragment!!.setArguments(args)
                chatTransaction.add(com.zxt.dlna.R.id.container, chatFragment!!, "hxChatFragment")
            }
            chatTransaction.commitAllowingStateLoss()
            // 处理意图
            val intent: Intent = getIntent()
            handleCallIntent(intent)
        }
    }

    /**
     * Reads the sender's id from "userId" or, if absent, "UserId", because the senders here use
     * both keys: 613 and 611 write "userId", while 514, 615 and 350 write "UserId".
     */
    fun handleCmdMessage(emMessage: EMMessage) {
        val roomId = emMessage.getIntAttribute("roomId", -1)
        var userId = emMessage.getIntAttribute("userId", -1)
        if (userId == -1) {
            userId = emMessage.getIntAttribute("UserId", -1)
        }
        val nickname = emMessage.getStringAttribute("nickname", "")
        when (emMessage.getIntAttribute("cmd", -1)) {
            616 -> presenter.loadRoomUsers()

            //播放状态
            611 -> {
                // Clearing all handler messages also cancels a pending 3-second timeout (code 5 or
                // 8), so a reply in time prevents the "not started" message.
                hideProgress()
                mainHandler.removeCallbacksAndMessages(null)
                if (RoomManager.get().roomInfo.roomId != roomId || PlayerManager.getInstance().isPrepared()) return

                val playTime = emMessage.getIntAttribute("playtime", -1) //毫秒
                // Messages for another room, messages that arrive while the player reports
                // isPrepared, and play times under one second are ignored; playtime is in
                // milliseconds.
                if (playTime < 1000) return

                val playStatus = emMessage.getIntAttribute("playstatus", -1)
                AppLog.log("room --> rec msg: playStatus: $playStatus (0 播放 1暂停 2缓冲), playTime: $playTime")
                if (PlayerManager.getInstance().getPlayerView().status == 6) {
                    PlayerManager.getInstance().getPlayerView().stopCaching()
                }

                // Seeks only when the drift exceeds 3000 ms: remote 65000 against local 60000
                // differs by 5000, so the player jumps to 65000 and the toast shows 65.0 seconds
                // formatted by DateUtils.
                if (Math.abs(playTime.toLong() - PlayerManager.getInstance()
                        .getCurrentPosition()) > 3000
                ) {
                    //判断进度是否变化至少3秒
                    PlayerManager.getInstance().seekTo(playTime.toLong())
                    showToast(
                        nickname + " 将进度设置为：" + DateUtils.formatDuration(
                            playTime.toDouble() / 1000
                        )
                    )
                }

                // Status codes follow the log above: 0 play, 1 pause, 2 buffering.
                when (playStatus) {
                    2 -> {
                        PlayerManager.getInstance()
                            .loadSource("等待" + nickname + "缓存中")
                        // The peer is buffering: a playing, non-seeking player in a full room
                        // remembers to resume later, and any non-seeking player stamps
                        // lastActionTime so its own pause callback is not echoed back, then holds
                        // position and pauses.
                        if (!seeking && RoomManager.get().isFull && PlayerManager.getInstance()
                                .isCompleted()
                        ) {
                            peerBuffering = true
                            AppLog.log("我主动暂停等待对方缓存")
                        }
                        if (!seeking) {
                            lastActionTime = System.currentTimeMillis()
                            PlayerManager.getInstance().seekTo(
                                PlayerManager.getInstance()
                                    .currentPosition
                            )
                            PlayerManager.getInstance().pausePlayback()
                        }
                    }
                    // Pause after a peer's buffering resumes playback, since the flag shows this
                    // side only paused to wait; otherwise the pause caption is shown and a playing
                    // player pauses in place.
                    1 -> if (RoomManager.get().isFull && peerBuffering) {
                        peerBuffering = false
                        PlayerManager.getInstance().stopPlayback()
                        PlayerManager.getInstance().resumePlayback()
                        AppLog.log("对方缓存完成，我主动播放。")
                    } else {
                        PlayerManager.getInstance()
                            .loadSource("${nickname}暂停啦")
                        if (PlayerManager.getInstance().isCompleted) {
                            lastActionTime = System.currentTimeMillis()
                            PlayerManager.getInstance().seekTo(
                                PlayerManager.getInstance()
                                    .currentPosition
                            )
                            PlayerManager.getInstance().pausePlayback()
                        }
                    }
                    // Stop then resume restarts playback from the current state and clears any
                    // wait on the peer.
                    0 -> {
                        PlayerManager.getInstance().stopPlayback()
                        PlayerManager.getInstance().resumePlayback()
                        peerBuffering = false
                    }
                }
                // Recording the received status means syncPlayState will not echo the same status
                // back to the room.
                lastPlayStatus = playStatus
            }

            // A sync request makes the owner, or any member of a full room, resend its current
            // state regardless of what was sent before.
            615 -> if (RoomManager.get().isSelfRoomOwner || RoomManager.get().isFull
            ) {
                lastPlayStatus = -1
                syncPlayState(
                    PlayerManager.getInstance().isCompleted,
                    seeking,
                    PlayerManager.getInstance().currentPosition
                )
            }

            //房主切换电影
            613 -> if (RoomManager.get().roomInfo.roomId == roomId && !RoomManager.get().isSelfRoomOwner && userId == RoomManager.get().roomInfo.aUserId) {
                presenter.refreshRoomInfo()//刷新房间
                val movieName = emMessage.getStringAttribute("movieName", "")
                val movieUrl = emMessage.getStringAttribute("movieUrl", "")
                if (PlayerManager.getInstance().isFullscreen) {
                    currentMovieUrl = movieUrl
                    PlayerManager.getInstance().releaseVideo()
                } else {
                    PlayerManager.getInstance().pausePlayback()
                    PlayerManager.getInstance().play(movieUrl, movieName)
                }
                AppLog.log("房主 " + nickname + " 切换电影为：" + movieName)
            }

            // Owner-added movies only refresh the room info and log the new entry.
            614 -> if (RoomManager.get().roomInfo.roomId == roomId && !RoomManager.get().isSelfRoomOwner && userId == RoomManager.get().roomInfo.aUserId) {
                presenter.refreshRoomInfo()
                AppLog.log(
                    "房主 "
                            + nickname
                            + " 添加了电影："
                            + emMessage.getStringAttribute("movieName", "")
                            + ", 电影链接："
                            + emMessage.getStringAttribute("movieUrl", "")
                )
            }

            //房主速度发送
            514 -> if (RoomManager.get().roomInfo.roomId == roomId && !RoomManager.get().isSelfRoomOwner && userId == RoomManager.get().roomInfo.aUserId) {
                presenter.refreshRoomInfo()
                val speed = emMessage.getIntAttribute("speed", 10)
                PlayerManager.getInstance().setSpeed(speed.toFloat() / 10)
                AppLog.log("房主 $nickname 将播放速度设置为：${PlayerManager.getInstance().getSpeed()}倍！")
            }
        }
    }



    /**
     * When the owner is online, a 615 request goes to the owner and message 5 fires after 3 s
     * unless a 611 reply clears the handler first; offline hides progress and shows a message at
     * once.
     */
    override fun setUserOnline(userOnline: Boolean) {
        if (userOnline) {
            sendRoomSyncRequest(RoomManager.get().roomInfo.aUserId)
            mainHandler.sendEmptyMessageDelayed(5, 3000)
        } else {
            hideProgress()
            showMsg("房主不在线")
        }
    }

    /**
     * Same as setUserOnline but aimed at the other user, with timeout message 8 instead of 5.
     */
    override fun setHostOnline(hostOnline: Boolean) {
        if (hostOnline) {
            sendRoomSyncRequest(RoomManager.get().getOtherUserId());
            mainHandler.sendEmptyMessageDelayed(8, 3000);
        } else {
            hideProgress();
            showMsg("对方不在线");
        }
    }

    /**
     * Applies the presenter-confirmed speed locally (tenths to a factor) and broadcasts it to the
     * group.
     */
    override fun onSpeedChanged(speed: Int) {
        PlayerManager.getInstance().setSpeed(speed.toFloat() / 10)
        sendSpeedMessage(speed)
    }

    /**
     * Finds the index of the movie matching the room's fId (falling back to mindex) and switches
     * to the next one, wrapping to the first. With 3 movies and the current one at index 2, index
     * becomes 3, which is not below 3, so movie 0 is chosen.
     */
    fun playNextMovie() {
        val roomInfo: RoomInfoBean = RoomManager.get().roomInfo
        if (CollectionUtils.isEmpty(roomInfo.list)) {
            return
        }

        var index = roomInfo.mindex
        for (i in roomInfo.list.indices) {
            val movieClass = roomInfo.list[i]
            if (movieClass.fId == roomInfo.fId) {
                index = i
            }
        }
        index++
        if (index < roomInfo.list.size) {
            val movieClass = roomInfo.list[index]
            presenter.switchMovie(movieClass, index)
        } else {
            val movieClass = roomInfo.list[0]
            presenter.switchMovie(movieClass, 0)
        }
    }

    override fun createPresenter(): RoomPresenter {
        return presenter
    }

    /**
     * Returns to the home screen first only when isCheck is set and isAppInForeground is false; it
     * then calls the base finish directly.
     */
    fun exitRoom(isCheck: Boolean) {
        if (isCheck && !isAppInForeground) {
            ActivityUtils.startActivity(this, HomeActivity::class.java)
            overridePendingTransition(2130771980, 2130771981)
        }
        super@WjPlayerActivity.finish()
    }

    /**
     * Only the owner may kick, and never themselves; the kick is sent to the presenter only after
     * the confirm button is pressed.
     */
    fun showKickUserDialog(user: UserBean) {
        if (!RoomManager.get().isSelfRoomOwner) return
        if (user.userId == UserManager.get().user.userId) {
            return
        }
        val promptDialog: PromptDialog = DialogCreator.createTipDialog(
            this@WjPlayerActivity,
            "确定要将" + user.nickname + "移出房间吗？"
        )
        promptDialog.setLeftButton(
            "确定",
            object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    presenter.kickUser(user.userId)
                    dialog.dismiss()
                }
            })
        promptDialog.show()
    }

    /**
     * Always logs the text; the toast is shown only while the activity is resumed.
     */
    fun showToast(msg: String) {
        AppLog.log(msg)
        if (this@WjPlayerActivity.isResumed) {
            AppInitializer.showToast(msg)
        }
    }

    override fun shouldShowRoomTag(): Boolean {
        return false
    }

    /**
     * Sends command 514 with the speed in tenths to the room group, then echoes a readable line
     * into chat and, when fullscreen, as a danmaku.
     */
    fun sendSpeedMessage(speed: Int) {
        val message: EMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.addBody(EMCmdMessageBody(514.toString()))
        message.setAttribute("cmd", 514)
        message.setAttribute("roomId", RoomManager.get().roomInfo.roomId)
        message.setAttribute("UserId", UserManager.get().user.userId)
        message.setAttribute("nickname", UserManager.get().user.nickname)
        message.setAttribute("speed", speed)
        message.setAttribute("msgId", System.currentTimeMillis() / 1000)
        message.setTo(RoomManager.get().roomInfo.groupid)
        message.chatType = EMMessage.ChatType.GroupChat
        HxChatManager.getInstance().sendMessage2(message)

        val textMessage: String =
            "房主" + UserManager.get().user.nickname + "将播放速度设置为" + PlayerManager.getInstance()
                .getSpeed()
        if (chatFragment != null) {
            chatFragment!!.sendTextMessage(textMessage)
        }
        if (PlayerManager.getInstance().isFullscreen) {
            PlayerManager.getInstance().getPlayerView().addDanmaku(
                UserManager.get().user.headImg, textMessage,
                true, false, System.currentTimeMillis().toString()
            )
        }
    }

    /**
     * Derives status 2 when seeking, else 0 when completed, else 1, and sends it only on change:
     * with lastPlayStatus 1, a second call yielding 1 sends nothing.
     */
    fun syncPlayState(completed: Boolean, seeking: Boolean, progress: Long) {
        val newStatus = if (seeking) 2 else if (completed) 0 else 1
        if (newStatus != lastPlayStatus) {
            lastPlayStatus = newStatus
            sendPlayStateMessage(newStatus, progress)
        }
    }

    /**
     * Sends command 613 with the movie's name, URL and fId to the room group; guests act on it
     * only if the sender matches the room owner id.
     */
    fun sendChangeMovieMessage(movieName: String, movieUrl: String, fId: Int) {
        val message: EMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.addBody(EMCmdMessageBody(613.toString()))
        message.setAttribute("cmd", 613)
        message.setAttribute("roomId", RoomManager.get().roomInfo.roomId)
        message.setAttribute("userId", UserManager.get().user.userId)
        message.setAttribute("nickname", UserManager.get().user.nickname)
        message.setAttribute("fid", fId)
        message.setAttribute("movieUrl", movieUrl)
        message.setAttribute("movieName", movieName)
        message.setAttribute("msgId", System.currentTimeMillis() / 1000)
        message.setTo(RoomManager.get().roomInfo.groupid)
        message.chatType = EMMessage.ChatType.GroupChat
        HxChatManager.getInstance().sendMessage2(message)

        val textMessage =
            "房主" + UserManager.get().user.nickname + "切换电影为：" + movieName
        if (chatFragment != null) {
            chatFragment!!.sendTextMessage(textMessage)
        }
        if (PlayerManager.getInstance().isFullscreen) {
            PlayerManager.getInstance().getPlayerView().addDanmaku(
                UserManager.get().user
                    .headImg, textMessage, true, false,
                System.currentTimeMillis().toString()
            )
        }
    }

    /**
     * Sends command 615 directly to one user's chat username rather than to the group; the
     * receiver answers through the 615 branch of handleCmdMessage.
     */
    fun sendRoomSyncRequest(aUserId: Int) {
        val message: EMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.addBody(EMCmdMessageBody(615.toString()))
        message.setAttribute("cmd", 615)
        message.setAttribute("aUserId", RoomManager.get().roomInfo.roomId)
        message.setAttribute("UserId", UserManager.get().user.userId)
        message.setAttribute("msgId", System.currentTimeMillis() / 1000)
        message.setTo(
            HxChatManager.getInstance().buildUsername(
                aUserId
            )
        )
        HxChatManager.getInstance().sendMessage2(message)
    }

    /**
     * The position is sent as an Int of milliseconds along with the player view's raw status;
     * receivers ignore values under 1000.
     */
    fun sendPlayStateMessage(playStatus: Int, playTime: Long) {
        AppLog.log("room --> send msg: playStatus: $playStatus (0 播放 1暂停 2缓冲), playTime: $playTime")
        val message: EMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.addBody(EMCmdMessageBody(611.toString()))
        message.setAttribute("cmd", 611)
        message.setAttribute("roomId", RoomManager.get().roomInfo.roomId)
        message.setAttribute("playtime", playTime.toInt())
        message.setAttribute("playstatus", playStatus)
        message.setAttribute("nowstatus", PlayerManager.getInstance().getPlayerView().status)
        message.setAttribute("userId", UserManager.get().user.userId)
        message.setAttribute("nickname", UserManager.get().user.nickname)
        message.setAttribute("msgId", System.currentTimeMillis() / 1000)
        message.setTo(RoomManager.get().roomInfo.groupid)
        message.chatType = EMMessage.ChatType.GroupChat
        HxChatManager.getInstance().sendMessage2(message)
    }

    /**
     * Sends command 350 to a single chat username built from the given id.
     */
    fun sendRoomSyncMessage(aUserId: Int) {
        val message: EMMessage = EMMessage.createSendMessage(EMMessage.Type.CMD)
        message.addBody(EMCmdMessageBody(350.toString()))
        message.setAttribute("cmd", 350)
        message.setAttribute("roomId", RoomManager.get().roomInfo.roomId)
        message.setAttribute("UserId", UserManager.get().user.userId)
        message.setAttribute("nickname", UserManager.get().user.nickname)
        message.setAttribute("msgId", System.currentTimeMillis() / 1000)
        message.setTo(
            HxChatManager.getInstance().buildUsername(
                aUserId
            )
        )
        HxChatManager.getInstance().sendMessage2(message)
    }

    /**
     * Reads the two most recent tasks and returns true only when their top activities share a
     * package name. Any exception, including fewer than two tasks being returned, is printed and
     * yields false.
     */
    val isAppInForeground: Boolean
        get() {
            try {
                val task: List<ActivityManager.RunningTaskInfo> =
                    activityManager.getRunningTasks(2)
                if ((task[0].topActivity?.getPackageName() == task[1].topActivity?.getPackageName())) {
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

    /**
     * While the player reports isPrepared, back is blocked with a toast. Fullscreen is left first;
     * otherwise the task moves to the back or the home screen opens, and the activity is not
     * finished.
     */
    override fun onBackPressed() {
        if (PlayerManager.getInstance().isPrepared()) {
            AppInitializer.showToast("屏幕已锁定，请先解除锁定")
            return
        }
        if (PlayerManager.getInstance().isFullscreen) {
            PlayerManager.getInstance().releaseVideo()
        } else {
            if (isAppInForeground) {
                moveTaskToBack(true)
            } else {
                ActivityUtils.startActivity(this, HomeActivity::class.java)
            }
            overridePendingTransition(2130771980, 2130771981)
        }
    }

    /**
     * Handler messages are removed first so no timeout or ResumePlaybackTask runs after teardown;
     * the shared player is then reset and its view detached from this layout.
     */
    public override fun onDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        NsfwChecker.getInstance().release()
        PlayerManager.getInstance().reset()
        NotificationHelper.cancelAllNotifications()
        binding.containerLayout.removeView(PlayerManager.getInstance().getPlayerView())
    }

    /**
     * A reused instance announces the new intent, handles a possible call, reloads members and
     * logs into chat again with the current user id.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        RxBus.getInstance().post(NewIntentEvent())
        if (intent != null) {
            handleCallIntent(intent)
        }
        presenter.loadRoomUsers()
        HxChatManager.getInstance().login2(
            UserManager.get().user.userId,
            null
        )
    }

    /**
     * Only the "audio_call" option opens the call screen, passing on the username and callId (with
     * -1 when absent).
     */
    fun handleCallIntent(intent: Intent) {
        val opt = intent.getStringExtra("opt")
        if ("audio_call" == opt) {
            val intent1 = Intent(this, VoiceCallActivity::class.java)
            intent1.putExtra("username",intent.getStringExtra("username"))
            intent1.putExtra("callId",intent.getLongExtra("callId", -1))
            startActivity(intent1)
        }
    }


    /**
     * Holds a strong reference to the activity until it runs or onDestroy removes it from the
     * handler.
     */
    private class ResumePlaybackTask : Runnable {
        private val activity: WjPlayerActivity

        constructor(activity: WjPlayerActivity){
            this.activity = activity
        }

        override fun run() {
            activity
                .syncPlayState(
                    true,
                    activity.seeking,
                    PlayerManager.getInstance().getCurrentPosition()
                )
        }
    }


    /**
     * Prints the stack trace of errors from the enabled-state subscription.
     */
    class ThrowableLogger : Consumer<Throwable?> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            throwable!!.printStackTrace()
        }

        companion object {
            val instance: ThrowableLogger = ThrowableLogger()
        }
    }

    /**
     * Pauses the current movie, then plays the debounced URL change's source and name.
     */
    class RoomChangeConsumer : Consumer<RoomChangeUrlBean?> {
        @Throws(Exception::class)
        override fun accept(roomChangeUrlBean: RoomChangeUrlBean?) {
            PlayerManager.getInstance().pausePlayback()
            PlayerManager.getInstance().play(roomChangeUrlBean?.source, roomChangeUrlBean?.name)
        }

        companion object {
            val instance: RoomChangeConsumer = RoomChangeConsumer()
        }
    }

    /**
     * Prints the stack trace of errors from the URL-change subscription.
     */
    class ErrorLogger : Consumer<Throwable?> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
            throwable!!.printStackTrace()
        }

        companion object {
            val instance: ErrorLogger = ErrorLogger()
        }
    }

    /**
     * Drops errors from the ad activity result stream without any action.
     */
    class IgnoreErrorConsumer : Consumer<Throwable?> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable?) {
        }

        companion object {
            val instance: IgnoreErrorConsumer = IgnoreErrorConsumer()
        }
    }
}
