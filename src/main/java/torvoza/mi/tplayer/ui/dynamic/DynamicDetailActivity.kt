package torvoza.mi.tplayer.ui.dynamic

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.chat.UserManager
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
class DynamicDetailActivity : Hilt_DynamicDetailActivity(), DynamicPresenter.DynamicView {

    @Inject
    lateinit var presenter: DynamicPresenter
    
    /**
     * The id is read from the intent once, on first use; -1 means no "id" extra was passed, and
     * initViews then finishes at once.
     */
    private val idLazy = lazy {
        intent.getIntExtra("id", -1)
    }

    private val pageCallbackLazy = lazy {
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            /**
             * shareCount holds the selected page index: 0 for comments, 1 for praises.
             */
            override fun onPageSelected(position: Int) {
                binding2.shareCount = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
    }
    private var dynamicBean: DynamicBean? = null

    /**
     * Built on first access and reused after that, so the pager adapter and the comment callbacks
     * always share one instance. It reads dynamicBean!!, so it must not be accessed before
     * showDynamicDetail has stored a non-null bean.
     */
    private val commentFragmentLazy = lazy {
        DynamicCommentFragment().also {
            val bundle = Bundle()
            bundle.putInt("id", dynamicBean!!.cId)
            it.arguments = bundle
        }
    }

    /**
     * Same rule as the comment fragment: one shared instance, and it needs dynamicBean to be
     * non-null on first access.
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
        if (dynamicId == -1) {
            finish()
            return
        }
        initTitleBar()
        binding2.titleBarView.rightImageView2.visibility = View.VISIBLE
        binding2.titleBarView.rightImageView2.setImageResource(R.mipmap.more)
        binding2.titleBarView.rightImageView2.setOnClickListener {
            val isOwn = if (!UserManager.get().isVip) {
                dynamicBean?.userId == UserManager.get().user.userId
            } else {
                true
            }
            if (isOwn) {
                val tipDialog = DialogCreator.createTipDialog(this@DynamicDetailActivity, "确定要删除这条动态吗？")
                tipDialog.setLeftButton("删除") {
                    presenter.deleteDynamic(dynamicBean?.cId ?: -1)
                    it.dismiss()
                }
                tipDialog.show()
            } else {
                val tipDialog = DialogCreator.createTipDialog(this@DynamicDetailActivity, "确定要举报这条动态吗？")
                tipDialog.setLeftButton("举报") {
                    AppInitializer.initWithChannel("举报成功！")
                    presenter.markRead(dynamicBean?.cId ?: -1)
                    it.dismiss()
                }
                tipDialog.show()
            }
        }

        binding2.imageView.setOnClickListener {
            if (CollectionUtils.isNotEmpty(dynamicBean?.imgPath)) {
                // When there is no small image, an empty string is passed as the thumbnail.
                SeeImageActivity.startImageWithThumb(it.context, it, dynamicBean!!.imgPath[0],
                    if (CollectionUtils.isNotEmpty(dynamicBean?.smallImgPath)) dynamicBean!!.smallImgPath[0] else "")
            }
        }

        binding2.videoPlayView.setOnClickListener {
            if (TextFormatter.isNotEmpty(dynamicBean?.videoPath)) {
                PlayVideoActivity.launch(
                    it.context,
                    dynamicBean!!.videoPath,
                    dynamicBean!!.imgPath?.firstOrNull() ?: "",
                    it
                )
            }
        }

        binding2.contentView.setLinkEnabled(true)
        binding2.contentView.setOnLongClickListener {
            LinkClickMovementMethod.getInstance().setClickConsumed(true)
            StatusBarUtils.copyToClipboard("", binding2.contentView.text.toString())
            AppInitializer.initWithChannel("内容复制成功!")
            return@setOnLongClickListener true
        }

        binding2.optView.setOnClickListener {
            if (dynamicBean != null) {
                // attention 1 means followed, so this sends 2 to unfollow and 1 to follow. The
                // success callbacks write back the same 1/2 values.
                presenter.followUser(dynamicBean!!.userId, if (dynamicBean!!.attention == 1) 2 else 1)
            }
        }

        // Tapping the tab that is already selected refreshes that page instead of switching to it.
        binding2.timeText.setOnClickListener {
            if (binding2.shareCount == 0) {
                commentFragment.refreshView()
                return@setOnClickListener
            }
            binding2.shareCount = 0
            binding2.viewPager2.currentItem = 0
        }

        binding2.praiseText.setOnClickListener {
            if (binding2.shareCount == 1) {
                praiseFragment.refreshView()
                return@setOnClickListener
            }
            binding2.shareCount = 1
            binding2.viewPager2.currentItem = 1
        }

        binding2.nameText.setOnClickListener {
            if (dynamicBean != null) {
                val dialog = EditCommentDialog()
                dialog.setOnSubmitListener {
                    presenter.addComment(dynamicBean!!.cId, dynamicBean!!.userId, it)
                }
                dialog.show(supportFragmentManager, "EditCommentDialog")
            }
        }

        binding2.praiseView.setOnClickListener {
            if (dynamicBean != null) {
                // isLike uses the same 1/2 scheme as attention. onPraiseSuccess and
                // onUnpraiseSuccess store the new state.
                presenter.praiseDynamic(
                    dynamicBean!!.cId,
                    dynamicBean!!.userId,
                    if (dynamicBean!!.isLike == 1) 2 else 1
                )
            }
        }

        binding2.viewPager2.addOnPageChangeListener(pageCallback)

        // A bean passed in the intent is shown at once. The detail is still reloaded by id, and
        // the progress indicator appears only when no bean was passed.
        val extra = intent.getSerializableExtra("model") as DynamicBean?
        if (extra != null) {
            binding2.dynamicBean = extra
        } else {
            showProgress("加载中")
        }
        presenter.loadDynamicDetail(dynamicId)
    }

    override fun showDynamicDetail(bean: DynamicBean?) {
        // The bean is stored before the check, so a null or invalid result also clears the
        // previous one.
        dynamicBean = bean
        // A missing bean or cId <= 0 ends the screen, which matches the id check in start().
        if (bean == null || bean.cId <= 0) {
            AppInitializer.initWithChannel("这条动态不存在了！")
            finish()
            return
        }
        binding2.dynamicBean = bean
        binding2.followed = bean.attention == 1
        binding2.praiseCount = bean.likeNum
        binding2.commentCount = bean.commentNum
        binding2.praiseView.setPraise(bean.isLike == 1)
        // Thumbnails fall back to the full image list when smallImgPath is empty.
        val smallImgPath = if (CollectionUtils.isNotEmpty(dynamicBean?.smallImgPath)) dynamicBean?.smallImgPath else dynamicBean?.imgPath
        if (TextFormatter.isNotEmpty(dynamicBean?.videoPath)) {
            binding2.imageLayoutView.visibility = View.VISIBLE
            binding2.imageRecyclerView.visibility = View.GONE
            binding2.imageView.visibility = View.VISIBLE
            binding2.videoPlayView.visibility = View.VISIBLE
            // A video with no cover image loads the preview from videoPath itself.
            if (CollectionUtils.isEmpty(dynamicBean!!.imgPath)) {
                ImageLoader.load(
                    binding2.imageView, 
                    dynamicBean?.videoPath, 
                    false,
                    DisplayUtils.getDimensionPixels(R.dimen.w360), 
                    R.mipmap.placeholder_image_bg
                )
            } else {
                // 使用ImageLoader加载图片
                ImageLoader.load(
                    binding2.imageView, 
                    smallImgPath?.get(0) ?: "",
                    false,
                    DisplayUtils.getDimensionPixels(R.dimen.w360), 
                    R.mipmap.placeholder_image_bg
                )
            }
        } else {
            if (CollectionUtils.isEmpty(dynamicBean!!.imgPath)) {
                binding2.imageLayoutView.visibility = View.GONE
            } else {
                binding2.videoPlayView.visibility = View.GONE
                binding2.imageLayoutView.visibility = View.VISIBLE
                // One image is shown in imageView, and two or more go to the recycler view.
                if (dynamicBean!!.imgPath.size == 1) {
                    binding2.imageRecyclerView.visibility = View.GONE
                    binding2.imageView.visibility = View.VISIBLE
                    
                    // 使用ImageLoader加载图片
                    ImageLoader.load(
                        binding2.imageView, 
                        smallImgPath?.get(0) ?: "",
                        false,
                        DisplayUtils.getDimensionPixels(R.dimen.w360), 
                        R.mipmap.placeholder_image_bg
                    )
                    
                } else {
                    binding2.imageView.visibility = View.GONE
                    binding2.imageRecyclerView.visibility = View.VISIBLE
                    binding2.imageRecyclerView.activity = this
                }
            }
        }
        // INVISIBLE keeps the layout space when viewing your own post.
        binding2.optView.visibility = if (UserManager.get().user.userId == dynamicBean!!.userId) View.INVISIBLE else View.VISIBLE
        val pager = binding2.viewPager2
        // A new adapter is set on each detail load, but the lazy fragments mean the same two
        // instances are added every time.
        pager.adapter = TabPagerAdapter(supportFragmentManager).apply {
            addPage(commentFragment, "commentFragment")
            addPage(praiseFragment, "praiseFragment")
        }
    }

    override fun createPresenter(): DynamicPresenter {
        return presenter
    }

    override fun onCommentAdded(bean: CommBean) {
        // The count is updated locally without reloading the detail.
        binding2.commentCount = binding2.commentCount + 1
        commentFragment.addComment(bean)
    }

    override fun onPraiseSuccess() {
        dynamicBean?.isLike = 1
        binding2.praiseView.praise(true)
        binding2.praiseCount = binding2.praiseCount + 1
        praiseFragment.addPraise()
    }

    override fun onUnpraiseSuccess() {
        dynamicBean?.isLike = 2
        binding2.praiseView.praise(false)
        // Clamped so the count never goes below zero.
        binding2.praiseCount = max(binding2.praiseCount - 1, 0)
        praiseFragment.removeOwnPraise()
    }

    override fun onFollowSuccess() {
        dynamicBean?.attention = 1
        binding2.followed = true
    }

    override fun onUnfollowSuccess() {
        dynamicBean?.attention = 2
        binding2.followed = false
    }

    override fun onDeleteSuccess() {
        AppInitializer.initWithChannel("删除成功！")
        finish()
    }

    override fun onDestroy() {
        // Removes the listener added in initViews.
        binding2.viewPager2.removeOnPageChangeListener(pageCallback)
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
        fun start(context: Context, id: Int) {
            // Ids <= 0 are rejected before launching, so the activity never starts for them.
            if (id <= 0) {
                AppInitializer.initWithChannel("这条动态不存在了！")
                return
            }
            val bundle = Bundle()
            bundle.putInt("id", id)
            ActivityUtils.startActivity(context, DynamicDetailActivity::class.java, bundle)
        }
    }
}
