/*
 * Shows one dynamic post in detail, with its text, media and a two-tab pager of comment and praise
 * lists, and lets the viewer act on it. initViews reads the id from the intent, wires every click
 * handler, shows any passed-in bean at once and always asks the presenter for fresh detail. The
 * presenter answers through the DynamicView callbacks, which update the cached dynamicBean and the
 * binding fields and forward changes to the two fragments. Both fragments are built from
 * dynamicBean, so the first access to either must come after showDynamicDetail has stored a
 * non-null bean.
 */
package torvoza.mi.tplayer.ui.dynamic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.chat.UserManager
import app.binding2.DynamicItemBinding2
import app.presenter.DynamicPresenter
import app.util.ActivityUtils
import app.util.AppInitializer
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.ImageLoader
import app.util.StatusBarUtils
import app.util.TextFormatter
import app.player.LinkClickMovementMethod
import app.ui.adapter.TabPagerAdapter
import com.common.data.bean.CommBean
import com.common.data.bean.DynamicBean
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.EditCommentDialog
import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicCommentFragment
import torvoza.mi.tplayer.ui.dynamic.fragment.DynamicPraiseFragment
import torvoza.mi.tplayer.ui.image.SeeImageActivity
import torvoza.mi.tplayer.ui.video.PlayVideoActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class DynamicDetailActivity : Hilt_DynamicDetailActivity<DynamicItemBinding2, DynamicPresenter>(), DynamicPresenter.DynamicView {

    /**
     * Injected by Hilt before initViews runs; createPresenter hands this same instance to the base
     * class.
     */
    @Inject
    lateinit var presenter: DynamicPresenter
    
    /**
     * Resolves to -1 when the intent has no "id" extra, which initViews treats as a reason to
     * close the screen.
     */
    private val idLazy = lazy {
        intent.getIntExtra("id", -1)
    }

    /**
     * Keeps binding.shareCount equal to the selected pager page, so the tab click handlers can
     * tell whether their tab is already showing.
     */
    private val pageCallbackLazy = lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                binding.shareCount = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
    }
    /**
     * Cached copy of the post, set only by showDynamicDetail and patched in place by the success
     * callbacks so the next toggle sends the right action.
     */
    private var dynamicBean: DynamicBean? = null

    /**
     * Lazily created with the post's cId as its "id" argument; dynamicBean must already be
     * non-null on first access or the !! throws.
     */
    private val commentFragmentLazy = lazy {
        DynamicCommentFragment().also {
            val bundle = Bundle()
            bundle.putInt("id", dynamicBean!!.cId)
            it.arguments = bundle
        }
    }

    /**
     * Same construction as the comment fragment, keyed by the same cId.
     */
    private val praiseFragmentLazy = lazy {
        DynamicPraiseFragment().also {
            val bundle = Bundle()
            bundle.putInt("id", dynamicBean!!.cId)
            it.arguments = bundle
        }
    }

    override fun getBindingLayoutId2(): Int {
        return R.layout.activity_dynamic_detail
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // -1 means the "id" extra was missing; finishing early keeps the rest of setup from
        // running without a post.
        if (dynamicId == -1) {
            finish()
            return
        }
        initTitleBar()
        binding.titleBar.rightImageView2.visibility = View.VISIBLE
        binding.titleBar.rightImageView2.setImageResource(R.mipmap.more)
        binding.titleBar.rightImageView2.setOnClickListener {
            // VIP users always get the delete option; other users get it only when the cached
            // post's userId matches their own, and a null bean counts as not theirs.
            val isOwn = if (!UserManager.get().isVip) {
                dynamicBean?.userId == UserManager.get().user.userId
            } else {
                true
            }
            if (isOwn) {
                val tipDialog = DialogCreator.createTipDialog(this@DynamicDetailActivity, "确定要删除这条动态吗？")
                tipDialog.setLeftButton("删除") {
                    // A null bean sends -1 as the id.
                    presenter.deleteDynamic(dynamicBean?.cId ?: -1)
                    it.dismiss()
                }
                tipDialog.show()
            } else {
                val tipDialog = DialogCreator.createTipDialog(this@DynamicDetailActivity, "确定要举报这条动态吗？")
                tipDialog.setLeftButton("举报") {
                    AppInitializer.showToast("举报成功！")
                    presenter.reportDynamic(dynamicBean?.cId ?: -1)
                    it.dismiss()
                }
                tipDialog.show()
            }
        }

        binding.ppImage.setOnClickListener {
            // Opens the first full-size image, passing the first thumbnail when one exists or an
            // empty string otherwise, together with the clicked view.
            if (CollectionUtils.isNotEmpty(dynamicBean?.imgPath)) {
                SeeImageActivity.startImageWithThumb(it.context, it, dynamicBean!!.imgPath[0],
                    if (CollectionUtils.isNotEmpty(dynamicBean?.smallImgPath)) dynamicBean!!.smallImgPath[0] else "")
            }
        }

        binding.moreIcon.setOnClickListener {
            // Launches the player only when the post has a video path, using the first image as
            // cover or an empty string when there are no images.
            if (TextFormatter.isNotEmpty(dynamicBean?.videoPath)) {
                PlayVideoActivity.launch(
                    it.context,
                    dynamicBean!!.videoPath,
                    dynamicBean!!.imgPath?.firstOrNull() ?: "",
                    it
                )
            }
        }

        binding.contentView.setLinkEnabled(true)
        binding.contentView.setOnLongClickListener {
            // Marks the click consumed on the shared LinkClickMovementMethod before copying the
            // whole text; returning true stops the long press from going further.
            LinkClickMovementMethod.getInstance().setClickConsumed(true)
            StatusBarUtils.copyToClipboard("", binding.contentView.text.toString())
            AppInitializer.showToast("内容复制成功!")
            return@setOnLongClickListener true
        }

        binding.commentText.setOnClickListener {
            if (dynamicBean != null) {
                // attention 1 means already followed, so the call sends 2 to unfollow; any other
                // value sends 1 to follow. onFollowSuccess and onUnfollowSuccess write the
                // matching value back.
                presenter.followUser(dynamicBean!!.userId, if (dynamicBean!!.attention == 1) 2 else 1)
            }
        }

        binding.timeText.setOnClickListener {
            // A second tap on the comment tab refreshes the list instead of switching; the
            // isInitialized check avoids building the fragment here before the post has loaded.
            if (binding.shareCount == 0 && commentFragmentLazy.isInitialized()) {
                commentFragment.refreshView()
                return@setOnClickListener
            }
            binding.shareCount = 0
            binding.viewPager.currentItem = 0
        }

        binding.praiseText.setOnClickListener {
            // Same pattern for the praise tab, index 1.
            if (binding.shareCount == 1) {
                praiseFragment.refreshView()
                return@setOnClickListener
            }
            binding.shareCount = 1
            binding.viewPager.currentItem = 1
        }

        binding.nameText.setOnClickListener {
            if (dynamicBean != null) {
                val dialog = EditCommentDialog()
                // The submitted text is sent with the post's cId and its author's userId; the new
                // comment appears only once onCommentAdded is called.
                dialog.setOnSubmitListener {
                    presenter.addComment(dynamicBean!!.cId, dynamicBean!!.userId, it)
                }
                dialog.show(supportFragmentManager, "EditCommentDialog")
            }
        }

        binding.praiseView.setOnClickListener {
            if (dynamicBean != null) {
                presenter.praiseDynamic(
                    dynamicBean!!.cId,
                    dynamicBean!!.userId,
                    if (dynamicBean!!.isLike == 1) 2 else 1
                )
            }
        }

        binding.viewPager.addOnPageChangeListener(pageCallback)

        // A bean passed by the caller is shown at once while fresh data loads; without one a
        // progress indicator covers the wait. The detail is reloaded in both cases.
        val extra = intent.getSerializableExtra("model") as DynamicBean?
        if (extra != null) {
            binding.setDynamicBean(extra)
        } else {
            showProgress("加载中")
        }
        presenter.loadDynamicDetail(dynamicId)
    }

    override fun showDynamicDetail(bean: DynamicBean?) {
        dynamicBean = bean
        // A null bean or a cId of 0 or less is treated as a deleted post: the user is told and the
        // screen closes.
        if (bean == null || bean.cId <= 0) {
            AppInitializer.showToast("这条动态不存在了！")
            finish()
            return
        }
        binding.setDynamicBean(bean)
        binding.setFollowed(bean.attention == 1)
        binding.praiseCount = bean.likeNum
        binding.commentCount = bean.commentNum
        binding.praiseView.setPraise(bean.isLike == 1)
        // Thumbnails are preferred and full images are the fallback; for example smallImgPath []
        // with imgPath ["a.jpg"] gives ["a.jpg"].
        val smallImgPath = if (CollectionUtils.isNotEmpty(dynamicBean?.smallImgPath)) dynamicBean?.smallImgPath else dynamicBean?.imgPath
        if (TextFormatter.isNotEmpty(dynamicBean?.videoPath)) {
            binding.imageContainer.visibility = View.VISIBLE
            binding.imagesView.visibility = View.GONE
            binding.ppImage.visibility = View.VISIBLE
            binding.moreIcon.visibility = View.VISIBLE
            // A video post with no images loads the video path itself into ppImage as its cover;
            // otherwise the first thumbnail is used.
            if (CollectionUtils.isEmpty(dynamicBean!!.imgPath)) {
                ImageLoader.load(
                    binding.ppImage, 
                    dynamicBean?.videoPath, 
                    false,
                    DisplayUtils.getDimensionPixels(R.dimen.w360), 
                    R.mipmap.placeholder_image_bg
                )
            } else {
                // 使用ImageLoader加载图片
                ImageLoader.load(
                    binding.ppImage, 
                    smallImgPath?.get(0) ?: "",
                    false,
                    DisplayUtils.getDimensionPixels(R.dimen.w360), 
                    R.mipmap.placeholder_image_bg
                )
            }
        } else {
            // Posts without video choose a layout by image count: none hides the media area, one
            // uses ppImage, and two or more use the imagesView grid.
            if (CollectionUtils.isEmpty(dynamicBean!!.imgPath)) {
                binding.imageContainer.visibility = View.GONE
            } else {
                binding.moreIcon.visibility = View.GONE
                binding.imageContainer.visibility = View.VISIBLE
                if (dynamicBean!!.imgPath.size == 1) {
                    binding.imagesView.visibility = View.GONE
                    binding.ppImage.visibility = View.VISIBLE
                    
                    // 使用ImageLoader加载图片
                    ImageLoader.load(
                        binding.ppImage, 
                        smallImgPath?.get(0) ?: "",
                        false,
                        DisplayUtils.getDimensionPixels(R.dimen.w360), 
                        R.mipmap.placeholder_image_bg
                    )
                    
                } else {
                    binding.ppImage.visibility = View.GONE
                    binding.imagesView.visibility = View.VISIBLE
                    binding.imagesView.setActivity(this)
                }
            }
        }
        // INVISIBLE rather than GONE hides the follow button on the user's own post while keeping
        // its space in the layout.
        binding.commentText.visibility = if (UserManager.get().user.userId == dynamicBean!!.userId) View.INVISIBLE else View.VISIBLE
        val pager = binding.viewPager
        // A new adapter is set on each call, but the lazy properties return the same two fragment
        // instances each time; page 0 is comments and page 1 is praises, matching the shareCount
        // values the tab handlers use.
        pager.adapter = TabPagerAdapter(supportFragmentManager).apply {
            addPage(commentFragment, "commentFragment")
            addPage(praiseFragment, "praiseFragment")
        }
    }

    override fun createPresenter(): DynamicPresenter {
        return presenter
    }

    override fun onCommentAdded(bean: CommBean) {
        // The counter is raised locally, without waiting for a reload.
        binding.commentCount = binding.commentCount + 1
        commentFragment.addComment(bean)
    }

    override fun onPraiseSuccess() {
        dynamicBean?.isLike = 1
        binding.praiseView.praise(true)
        binding.praiseCount = binding.praiseCount + 1
        praiseFragment.addPraise()
    }

    override fun onUnpraiseSuccess() {
        dynamicBean?.isLike = 2
        binding.praiseView.praise(false)
        // The count is clamped so it never goes below zero; a count of 0 stays 0.
        binding.praiseCount = max(binding.praiseCount - 1, 0)
        praiseFragment.removeOwnPraise()
    }

    override fun onFollowSuccess() {
        dynamicBean?.attention = 1
        binding.setFollowed(true)
    }

    override fun onUnfollowSuccess() {
        dynamicBean?.attention = 2
        binding.setFollowed(false)
    }

    override fun onDeleteSuccess() {
        AppInitializer.showToast("删除成功！")
        finish()
    }

    override fun onDestroy() {
        // The listener is detached before the base class tears down, while binding is still
        // reachable.
        binding.viewPager.removeOnPageChangeListener(pageCallback)
        super.onDestroy()
    }

    private val commentFragment: DynamicCommentFragment
        get() = commentFragmentLazy.value
    
    private val praiseFragment: DynamicPraiseFragment
        get() = praiseFragmentLazy.value
    
    private val dynamicId: Int
        get() = idLazy.value
    
    private val pageCallback: ViewPager.OnPageChangeListener
        get() = pageCallbackLazy.value

    companion object Launcher {
        /** The form other screens call: DynamicDetailActivity.launcher.start(context, id). */
        val launcher get() = this

        fun start(context: Context, id: Int) {
            // Ids of 0 or less are rejected here with a toast, so no screen opens; the "id" key
            // matches the one idLazy reads.
            if (id <= 0) {
                AppInitializer.showToast("这条动态不存在了！")
                return
            }
            val bundle = Bundle()
            bundle.putInt("id", id)
            ActivityUtils.startActivity(context, DynamicDetailActivity::class.java, bundle)
        }
    }
}
