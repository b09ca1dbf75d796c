/*
 * Lists DynamicBean posts, choosing one of four item types from whether a post has a video, one
 * image, several images or no media, and binding each through its own binding class. Each view
 * holder keeps the bean, title view and content view from its last bind, and click listeners
 * attached once in init read those fields at click time. Tapping an item opens
 * DynamicDetailActivity, with a shared-element transition when an activity was set. Long-pressing
 * lets admins pin or unpin an item through the DynamicActionListener, and media views open the
 * video player or the image viewer.
 */
package torvoza.mi.tplayer.ui.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.util.Pair
import android.view.View
import androidx.databinding.ViewDataBinding
import app.binding2.DynamicItemBaseBinding
import app.binding2.DynamicItemBinding4
import app.binding2.DynamicItemBinding6
import app.binding2.DynamicItemBinding8
import app.ui.adapter.BaseBindingAdapter
import app.ui.adapter.BaseViewHolder
import app.ui.adapter.DynamicActionListener
import com.common.data.bean.DynamicBean
import app.chat.UserManager
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.ImageLoader
import app.util.TextFormatter
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity
import torvoza.mi.tplayer.ui.image.SeeImageActivity
import torvoza.mi.tplayer.ui.video.PlayVideoActivity
import torvoza.mi.tplayer.utils.DialogCreator
import torvoza.mi.tplayer.view.DynamicItemContentView
import torvoza.mi.tplayer.view.DynamicItemTitleView

class DynamicItemAdapter(val listener: DynamicActionListener?) : BaseBindingAdapter<DynamicBean, ViewDataBinding>() {

    var activity: Activity? = null
        /**
         * The JVM setter name is changed so that it does not clash with the explicit
         * setActivity(Activity?) below; both assign the same field.
         */
        @JvmName("putActivity") set

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    /**
     * Checks run in order, so a non-empty videoPath wins even when images exist: a post with a
     * video and three images gets the video type.
     */
    override fun getItemType(position: Int): Int {
        val bean = getItem(position)
        return when (true) {
            // video item
            TextFormatter.isNotEmpty(bean.videoPath) -> 2131493052
            CollectionUtils.isNotEmpty(bean.imgPath) -> when {
                // single image
                bean.imgPath.size == 1 -> 2131493048
                // several images
                else -> 2131493049
            }
            // no media
            else -> 2131493051
        }
    }

    // the item type is the layout id itself
    override fun getLayoutId(position: Int): Int {
        return position
    }

    override fun createViewHolder(binding: ViewDataBinding) = object : BaseViewHolder<DynamicBean, ViewDataBinding>(binding) {

        // Assigned at the start of every bind and read only when a click happens, so a recycled
        // holder acts on its newest item; it stays null until the first bind.
        var bean: DynamicBean? = null
            private set
        // bind fills titleView and contentView for every binding kind; while either is null, a tap
        // takes the plain start without shared elements.
        var titleView: DynamicItemTitleView? = null
            private set
        var contentView: DynamicItemContentView? = null
            private set

        // The root and the nested recycler view share this one listener, so a tap on either opens
        // the same detail screen.
        val bgClick by lazy {
            View.OnClickListener { view ->
                bean?.let {
                    if (activity != null && titleView != null && contentView != null) {
                        val intent = Intent(activity, DynamicDetailActivity::class.java)
                        intent.putExtra("id", it.cId)
                        intent.putExtra("model", it)
                        // For the transition to animate, the detail screen's views need the same
                        // transition names as these pairs.
                        val bundle = ActivityOptions.makeSceneTransitionAnimation(activity,
                                Pair(titleView?.headView, "head_view"),
                                Pair(titleView?.nameView, "name_view"),
                                Pair(titleView?.sexAgeView, "sex_age_view"),
                                Pair(titleView?.levelView, "level_view"),
                                Pair(contentView, "content_view")
                        ).toBundle()
                        activity!!.startActivity(intent, bundle)
                    } else {
                        // Without an activity or the captured views, the detail screen is started
                        // from the view's context with only the id.
                        DynamicDetailActivity.start(view.context, it.cId)
                    }
                }
            }
        }

        init {
            binding.root.setOnClickListener(bgClick)
            // Returns true in every case, so the long press is consumed even for non-admins and
            // when no bean is bound.
            binding.root.setOnLongClickListener { view ->
                bean?.let {
                    if (UserManager.get().isAdmin) {
                        val tip = DialogCreator.createTipDialog(view.context, "请选择操作")
                        tip.setRightButton("取消置顶", object : PromptDialog.ButtonCallback {
                            override fun onClick2(dialog: PromptDialog) {
                                // bean is read when the button is pressed, not when the dialog
                                // opened; this button passes false to onPullTop and the left one
                                // passes true.
                                listener?.onPullTop(adapterPosition, bean!!, false)
                                dialog.dismiss()
                            }
                        })
                        tip.setLeftButton("置顶", object : PromptDialog.ButtonCallback {
                            override fun onClick2(dialog: PromptDialog) {
                                listener?.onPullTop(adapterPosition, bean!!, true)
                                dialog.dismiss()
                            }
                        })
                        tip.show()
                    }
                }
                true
            }

            when (binding) {
                is DynamicItemBaseBinding -> {
                    // Passes whatever activity is set when the holder is created; a later
                    // setActivity does not reach holders that already exist.
                    binding.recyclerView.setActivity(activity)
                    binding.recyclerView.setOnClickListener(bgClick)
                }
                is DynamicItemBinding8 -> {
                    binding.coverView.setOnClickListener { view ->
                        bean?.let {
                            // Without a video the cover tap does nothing; otherwise the cover is
                            // the first small image, then the first full image, else an empty
                            // string. With smallImgPath empty and imgPath [a], the cover is a.
                            if (TextFormatter.isEmpty(it.videoPath))
                                return@setOnClickListener
                            val cover = when (true) {
                                CollectionUtils.isNotEmpty(it.smallImgPath) -> it.smallImgPath?.get(0) ?: ""
                                CollectionUtils.isNotEmpty(it.imgPath) -> it.imgPath?.get(0) ?: ""
                                else -> ""
                            }
                            PlayVideoActivity.launch(activity ?: view.context, it.videoPath, cover, view)
                        }
                    }
                }
                is DynamicItemBinding4 -> {
                    binding.avatarView.setOnClickListener {
                        // Opens the first full image with the first small image as its thumbnail,
                        // or an empty thumbnail when there are no small images; with no images the
                        // tap does nothing.
                        if (CollectionUtils.isNotEmpty(bean?.imgPath)) {
                            val ctx = activity ?: it.context
                            val path = bean!!.imgPath[0]
                            val thumb = if (CollectionUtils.isNotEmpty(bean?.smallImgPath)) bean!!.smallImgPath[0] else ""
                            SeeImageActivity.startImageWithThumb(ctx, it, path, thumb)
                        }
                    }
                }
            }
        }

        override fun bind(position: Int, data: DynamicBean) {
            // Stored before the per-binding branch so the listeners attached in init see this
            // item.
            bean = data
            when (binding) {
                is DynamicItemBinding6 -> {
                    titleView = binding.titleView
                    contentView = binding.contentView
                    binding.setSelected(true)
                    binding.setDynamic(data)
                    // The option and title views receive the adapter position at bind time, and
                    // their callbacks report it to the listener.
                    binding.optView.setPositionAndListener(adapterPosition, listener)
                    binding.titleView.setPositionAndListener(adapterPosition, listener)
                }
                is DynamicItemBinding8 -> {
                    titleView = binding.titleView
                    contentView = binding.dynamicItemContent
                    binding.setShowOpt(true)
                    binding.setDynamicItem(data)
                    binding.optView.setPositionAndListener(adapterPosition, listener)
                    binding.titleView.setPositionAndListener(adapterPosition, listener)

                    // Small images are preferred for the preview; firstOrNull with the
                    // empty-string fallback covers a null or empty list.
                    val img = when (true) {
                        CollectionUtils.isNotEmpty(data.smallImgPath) -> data.smallImgPath
                        else -> data.imgPath
                    }
                    ImageLoader.load(binding.avatarView, img?.firstOrNull() ?: "", false,
                            DisplayUtils.getDimensionPixels(2131165383), 2131623974)
                }
                is DynamicItemBinding4 -> {
                    titleView = binding.titleView
                    contentView = binding.contentView
                    binding.setSelected(true)
                    binding.setDynamicBean(data)
                    binding.optView.setPositionAndListener(adapterPosition, listener)
                    binding.titleView.setPositionAndListener(adapterPosition, listener)

                    val img = when (true) {
                        CollectionUtils.isNotEmpty(data.smallImgPath) -> data.smallImgPath
                        else -> data.imgPath
                    }
                    ImageLoader.load(binding.avatarView, img[0], false,
                            DisplayUtils.getDimensionPixels(2131165383), 2131623974)
                }
                is DynamicItemBaseBinding -> {
                    titleView = binding.titleView
                    contentView = binding.contentView
                    binding.setOpened(true)
                    binding.setItem(data)
                    binding.optView.setPositionAndListener(adapterPosition, listener)
                    binding.titleView.setPositionAndListener(adapterPosition, listener)
                }
            }
        }
    }

    fun setHeaderVisible(visible: Boolean) {

    }
}
