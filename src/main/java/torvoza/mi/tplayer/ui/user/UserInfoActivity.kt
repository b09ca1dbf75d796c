/*
 * Shows another user's profile screen. start() screens out invalid ids and the viewer's own id
 * before launching. initViews pads the layouts for the status bar, wires the click handlers and
 * then asks the injected presenter to load the user. The presenter answers with showUser, which
 * fills the banner, the tags and a two-tab pager, or with onUserLoadFailed, which closes the
 * screen. binding.user is the shared state: most handlers read it and do nothing while it is null,
 * and the follow toggle and the settings result write it back so the bound views refresh.
 */
package torvoza.mi.tplayer.ui.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.adapter.TabPagerAdapter
import com.common.data.bean.UserBean
import com.qq.e.R
import app.chat.UserManager
import app.presenter.FollowPresenter
import app.util.ActivityResultFragment
import app.binding2.UserHomeBinding
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.StatusBarUtils
import app.util.TextFormatter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.ui.chat.HxChatActivity
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.friend.AddFriendActivity
import torvoza.mi.tplayer.ui.my.ChangeImageWallActivity
import torvoza.mi.tplayer.ui.user.ftagment.UserDynamicFragment
import torvoza.mi.tplayer.ui.user.ftagment.UserInfoFragment
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class UserInfoActivity : Hilt_UserInfoActivity<UserHomeBinding, FollowPresenter>(), FollowPresenter.FollowView {

    companion object {
        /** The form other screens call: UserInfoActivity.LAUNCHER.start(context, userId). */
        val LAUNCHER get() = this

        /**
         * Request code 2 is used when the caller is an Activity, so that caller can receive a
         * result; any other context starts the screen without one.
         */
        fun start(context: Context, userId: Int) {
            // Invalid ids and the current user's own id open nothing
            if (userId < 1 || userId == UserManager.get().user.userId) {
                return
            }
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("userId", userId)
            if (context is Activity) {
                context.startActivityForResult(intent, 2)
            } else {
                context.startActivity(intent)
            }
        }
    }

    @Inject
    lateinit var presenter: FollowPresenter

    // Context has a hidden getUserId() in the full framework jar this builds against.
    @get:JvmName("userIdExtra")
    private val userId: Int by lazy {
        // A missing extra reads as 0, a value start() never sends because it rejects ids below 1.
        intent.getIntExtra("userId", 0)
    }

    override fun createPresenter(): FollowPresenter {
        return presenter
    }

    override fun initViews(bundle: Bundle?) {
        val barHeight = StatusBarUtils.getStatusBarHeight(this)
        // The same status bar height is added on top of both the back layout and the content
        // layout, so both sit below the bar. A height of 0 leaves the padding unchanged.
        if (barHeight > 0) {
            val root = binding.backLayout
            root.setPadding(
                root.paddingLeft,
                root.paddingTop + barHeight,
                root.paddingRight,
                root.paddingBottom
            )
            val contentLayout = binding.contentLayout
            contentLayout.setPadding(
                contentLayout.paddingLeft,
                contentLayout.paddingTop + barHeight,
                contentLayout.paddingRight,
                contentLayout.paddingBottom
            )
        }

        binding.avatarImage.setOnClickListener {
            finish()
        }
        binding.followIcon.setOnClickListener {
            // Passes the current bean to the settings screen. On RESULT_OK, the bean that comes
            // back replaces binding.user. Before the user has loaded, the tap does nothing.
            binding.user?.also { bean ->
                ActivityResultFragment.forActivity(this)
                    .startActivityWithExtras(
                        UserInfoSettingActivity::class.java,
                        Bundle().apply {
                            putSerializable("bean", bean)
                        })
                    .subscribe({ result ->
                        if (result.resultCode == RESULT_OK) {
                            binding.user =
                                result.data.getSerializableExtra("bean") as UserBean
                        }
                    }) { it.printStackTrace() }
            }
        }
        // A tap on followText behaves exactly like a tap on followIcon.
        binding.followText.setOnClickListener {
            (binding.followIcon)
                .performClick()
        }
        // A tip from the banner is forwarded to completeView, so both show the same prompt.
        binding.bannerView.tipListener = {
            binding.completeView.performClick()
        }
        // completeView is visible only while the current user has no feature wall. After the wall
        // is edited successfully, recreate() rebuilds the activity, so this visibility and the
        // banner are checked again.
        binding.completeView.isVisible = !UserManager.get().hasFeatureWall()
        binding.completeView.setOnClickListener {
            val dialog = DialogCreator.createTipDialog(
                this,
                "您需要先完善自己的个人形象墙才能查看！"
            )
            dialog.setLeftButton(
                "立即去完善",
                object : PromptDialog.ButtonCallback {
                    override fun onClick2(dialog: PromptDialog) {
                        ActivityResultFragment.forActivity(this@UserInfoActivity)
                            .startActivityWithExtras(ChangeImageWallActivity::class.java, null)
                            .subscribe({ result ->
                                if (result.isSuccess) {
                                    recreate()
                                }
                            }) { it.printStackTrace() }
                    }
                })

            dialog.show()
        }
        binding.nameText.setOnClickListener {
            // An attention value of 1 counts as followed: it asks for confirmation before setting
            // 2. Any other value sets 1 at once. The bean is changed in place and reassigned to
            // binding.user, so the view updates before the presenter's request finishes.
            binding.user?.also{bean ->
                if (bean.attention == 1){
                    val dialog = DialogCreator.createTipDialog(
                        this,
                        "确定要取消关注吗？"
                    )
                    dialog.setLeftButton(
                        "取消关注",
                        object : PromptDialog.ButtonCallback {
                            override fun onClick2(dialog: PromptDialog) {
                                bean.attention = 2
                                binding.user = bean
                                presenter.setFollow(bean.userId, 2)
                                dialog.dismiss()
                            }
                        })

                    dialog.show()
                }else {
                    bean.attention = 1
                    presenter.setFollow(bean.userId, 1)
                    binding.user = bean
                }
            }
        }
        binding.likeText.setOnClickListener {
            binding.user?.also { user ->
                if (user.isFirend != 1 && user.expandDisturb == 1 && !UserManager.get().isVip && !UserManager.get().isAdmin) {
                    AppInitializer.showToast("对方开启了陌生人免打扰模式，先加好友后再聊天！")
                } else {
                    HxChatActivity.launch(it.context, binding.user!!)
                }
            }
        }
        binding.giftText.setOnClickListener {
            binding.user?.also{user ->
                val currentUser = UserManager.get().user
                // Builds the prefilled chat message from the app name and the current user's
                // nickname and id. It is handed to launch as the third argument.
                val msg = "尊敬的用户您好，我是${getString(R.string.app_name)}管理员${
                    currentUser.nickname
                }，ID为${currentUser.userId}，检测到您有违规操作，请您及时处理并知晓（连续违规两次将被封号）。违规内容：......"

                HxChatActivity.launch(it.context, binding.user!!, msg)
            }
        }
        binding.titleText.setOnClickListener {
            val bundle = Bundle()
            // Uses the id from the intent rather than binding.user, so this works even before the
            // profile has loaded.
            bundle.putInt("userId", userId)
            ActivityUtils.startActivity(this, AddFriendActivity::class.java, bundle)
        }
        // The load is requested only after every listener is in place, so a fast callback finds
        // the views ready.
        presenter.loadUser(userId)
    }

    override fun showUser(bean: UserBean) {
        // The head image always comes first, followed by any feature wall images. For example, one
        // head image plus 3 wall images gives 4 banner items. The last argument tells the banner
        // whether the viewer has a wall of their own.
        val photos = mutableListOf<String>(bean.headImg)
        if (CollectionUtils.isNotEmpty(bean.featureWall)) {
            photos.addAll(bean.featureWall)
        }
        binding.bannerView.updateData(bean.vip_mode, photos, UserManager.get().hasFeatureWall())

        // Assigning the bean refreshes every bound view and makes the click handlers active.
        binding.user = bean

        if (TextFormatter.isEmpty(bean.tags)) {
            binding.flowLayout.isVisible = false
        } else {
            binding.flowLayout.isVisible = true
            binding.flowLayout.setItemTextColor(ContextCompat.getColor(this, R.color.white))
            binding.flowLayout.setItemTextSize(11)
            binding.flowLayout.setItemMargin(
                0, 0,
                DisplayUtils.getDimensionPixels(R.dimen.dp8),
                DisplayUtils.getDimensionPixels(R.dimen.dp8)
            )
            binding.flowLayout.setItemPadding(
                DisplayUtils.getDimensionPixels(R.dimen.dp8),
                DisplayUtils.getDimensionPixels(R.dimen.dp5),
                DisplayUtils.getDimensionPixels(R.dimen.dp8),
                DisplayUtils.getDimensionPixels(R.dimen.dp5)
            )
            binding.flowLayout.setItemBackgroundResource(R.drawable.shape_white_border_10)
            // Tags are stored as one comma-separated string
            (bean.tags?.trim()?.split(",")?.filter { it.isNotEmpty() } ?: ArrayList<String>()).also { list ->
                for (s in list) {
                    binding.flowLayout.addTag(s)
                }
            }
        }

        // Both tabs receive the same bean under "userBean". The tab titles are read from the
        // adapter in the order the pages were added.
        TabPagerAdapter(supportFragmentManager).also{adapter ->
            val userBean = bean
            UserInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("userBean", userBean)
                }
            }.also { tabFragment ->
                adapter.addPage(tabFragment, "关于TA")
            }

            UserDynamicFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("userBean", userBean)
                }
            }.also{tabFragment ->
                adapter.addPage(tabFragment, "动态")
            }
            binding.pager.adapter = adapter

            (binding.tabLayout).setTitleList(adapter.getTitles())
            (binding.tabLayout).setupWithViewPager(binding.pager)
        }

    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_user_info
    }

    /**
     * If the load fails, the screen closes instead of showing an empty profile.
     */
    override fun onUserLoadFailed() {
        finish()
    }

    /**
     * This screen returns false to the base class hook.
     */
    override fun shouldShowRoomTag(): Boolean {
        return false
    }
}
