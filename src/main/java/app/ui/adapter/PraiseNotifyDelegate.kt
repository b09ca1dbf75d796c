/*
 * Renders a praise or comment notification row and opens the related detail screen on tap, both
 * keyed on the bean's typ. bind stores the bean and chooses which of the picture, video icon and
 * text views are visible. For typ 1, it shows the first content item's picture if it has image
 * paths, or that item's text otherwise. For typ 3, it shows the first comment's text. Any other
 * typ hides all three views. The click handler reads the stored bean, so it always acts on the
 * most recently bound data. The holder is a nested class and uses no delegate state.
 */
package app.ui.adapter

import android.view.View
import app.binding2.PraiseNotifyBaseBinding
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.TextFormatter
import com.common.data.bean.PraiseNotifyBean
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dynamic.DynamicDetailActivity
import torvoza.mi.tplayer.view.PPImageView

class PraiseNotifyDelegate : BaseBindingAdapter<PraiseNotifyBean, PraiseNotifyBaseBinding>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_praise_notify_layout
    }

    override fun createViewHolder(binding: PraiseNotifyBaseBinding): BaseViewHolder<PraiseNotifyBean, PraiseNotifyBaseBinding> {
        return PraiseNotifyHolder(binding)
    }

    internal class PraiseNotifyHolder(private val itemBinding: PraiseNotifyBaseBinding) :
            BaseViewHolder<PraiseNotifyBean, PraiseNotifyBaseBinding>(itemBinding) {

        init {
            // The lambda reads bean only when clicked, so declaring the field below init is fine;
            // before any bind it returns early.
            itemView.setOnClickListener { v ->
                if (bean == null) {
                    return@setOnClickListener
                }
                // typ 1 opens the first content item's id; with an empty contentList the tap does
                // nothing.
                if (bean!!.typ == 1) {
                    if (CollectionUtils.isNotEmpty(bean!!.contentList)) {
                        DynamicDetailActivity.launcher.start(v.context, bean!!.contentList[0].cId)
                    }
                } else if (bean!!.typ == 3) {
                    if (CollectionUtils.isNotEmpty(bean!!.commentList)) {
                        DynamicDetailActivity.launcher.start(v.context, bean!!.commentList[0].cId)
                    }
                } else {
                    // Every other typ, including 2, starts the detail screen with 0 as the id.
                    DynamicDetailActivity.launcher.start(v.context, 0)
                }
            }
        }

        private var bean: PraiseNotifyBean? = null

        override fun bind(position: Int, data: PraiseNotifyBean) {
            bean = data
            itemBinding.setPraiseNotify(data)

            itemBinding.contentText.text = data.content
            // Every branch sets all three views' visibility, so a recycled row never keeps the
            // state of the bean it showed before.
            when (data.typ) {
                1 -> {
                    if (CollectionUtils.isNotEmpty(data.contentList)) {
                        if (CollectionUtils.isNotEmpty(data.contentList[0].imgPath)) {
                            itemBinding.picImage.visibility = View.VISIBLE
                            // countText stays INVISIBLE rather than GONE, so it keeps its space in
                            // the layout.
                            itemBinding.countText.visibility = View.INVISIBLE

                            // Prefers the small image list when it has entries. For example, if
                            // smallImgPath is empty and imgPath is [a, b], the imageUrl list is
                            // [a, b].
                            val imageUrl = if (CollectionUtils.isNotEmpty(data.contentList[0].smallImgPath)) data.contentList[0].smallImgPath else data.contentList[0].imgPath

                            // Only the first path of the chosen list is loaded.
                            PPImageView.loadImageOptions(itemBinding.picImage, imageUrl[0],
                                    false, DisplayUtils.getDimensionPixels(R.dimen.notify_icon_size),
                                    R.drawable.ic_user_female)

                            // The icon is visible only when the first content item has a non-empty
                            // video path.
                            itemBinding.iconImage.visibility = if (TextFormatter.isNotEmpty(data.contentList[0].videoPath)) View.VISIBLE else View.INVISIBLE
                        } else {
                            // Without image paths, typ 1 falls back to showing the first content
                            // item's text.
                            itemBinding.picImage.visibility = View.INVISIBLE
                            itemBinding.iconImage.visibility = View.INVISIBLE
                            itemBinding.countText.visibility = View.VISIBLE
                            itemBinding.countText.text = data.contentList[0].content
                        }
                    } else {
                        // An empty contentList clears the text so no value from a previous bind
                        // stays on the row.
                        itemBinding.picImage.visibility = View.INVISIBLE
                        itemBinding.iconImage.visibility = View.INVISIBLE
                        itemBinding.countText.visibility = View.VISIBLE
                        itemBinding.countText.text = ""
                    }
                }
                2 -> {
                    // typ 2 hides all three views, leaving only the content text set above.
                    itemBinding.picImage.visibility = View.INVISIBLE
                    itemBinding.iconImage.visibility = View.INVISIBLE
                    itemBinding.countText.visibility = View.INVISIBLE
                }
                3 -> {
                    itemBinding.picImage.visibility = View.INVISIBLE
                    itemBinding.iconImage.visibility = View.INVISIBLE
                    itemBinding.countText.visibility = View.VISIBLE
                    if (CollectionUtils.isNotEmpty(data.commentList)) {
                        // Only the first comment's text is shown.
                        itemBinding.countText.text = data.commentList[0].content
                    } else {
                        itemBinding.countText.text = ""
                    }
                }
                else -> {
                    itemBinding.picImage.visibility = View.INVISIBLE
                    itemBinding.iconImage.visibility = View.INVISIBLE
                    itemBinding.countText.visibility = View.INVISIBLE
                }
            }
        }
    }
}
