/*
 * Bottom action bar of a dynamic item with three praise views: follow the author (first), comment
 * count (second) and like (third). setData stores the bean, pushes it into the binding and
 * refreshes all three views. The click handlers change that same bean object in place, then report
 * it to the DynamicActionListener with the position given by setPositionAndListener. Until that
 * setter is called, position stays -1 and no listener is called. Following and liking take effect
 * at once; unfollowing first asks for confirmation in a dialog.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import app.binding2.DynamicPraiseBinding
import app.chat.UserManager
import app.ui.adapter.DynamicActionListener
import com.common.data.bean.DynamicBean
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.utils.DialogCreator

/**
 * description: 动态底部操作 view
 */
class DynamicItemOptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        @JvmStatic
        @BindingAdapter(value = ["bean"])
        fun bindBean(view: DynamicItemOptView, bean: DynamicBean?) {
            // Null is passed straight through, which clears data so that both click handlers
            // return early.
            view.setData(bean)
        }
    }

    fun setPositionAndListener(position: Int, listener: DynamicActionListener?) {
        this.position = position
        this.listener = listener
    }

    fun setData(bean: DynamicBean?) {
        data = bean
        binding.setDynamic(bean)
        // 自己发布的动态 点击关注无效
        binding.firstPraiseView.visibility = if (myId == data?.userId) INVISIBLE else VISIBLE
        // Only attention == 1 counts as followed; 2, any other value or a null bean shows the
        // unfollowed state.
        binding.firstPraiseView.setPraise(data?.attention == 1)
        // 评论
        binding.secondPraiseView.setPraise(true, data?.commentNum ?: 0)
        binding.thirdPraiseView.setPraise(data?.isLike == 1, data?.likeNum ?: 0)
    }

    private var position = -1
    private var data: DynamicBean? = null
    /**
     * Computed once on first use, so the id stays fixed for this view's lifetime.
     */
    private val myId by lazy { UserManager.get().user.userId }
    private var listener: DynamicActionListener? = null

    /**
     * Inflated and attached to this layout the first time it is used, which is the init block
     * below.
     */
    private val binding by lazy { DynamicPraiseBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        binding.thirdPraiseView.setOnClickListener {
            data ?: return@setOnClickListener

            // 点赞
            if (data?.isLike == 1) {
                data?.isLike = 2
                // Example: isLike 1 with likeNum 5 becomes isLike 2 with likeNum 4; a second tap
                // gives isLike 1 and likeNum 5 again.
                data!!.likeNum--
                binding.thirdPraiseView.praise(false)
            } else {
                data?.isLike = 1
                data!!.likeNum++
                binding.thirdPraiseView.praise(true)
            }

            // The listener gets the bean after its fields have already been changed.
            listener?.onPraiseDynamic(position, data!!)
        }

        binding.firstPraiseView.setOnClickListener {
            data ?: return@setOnClickListener

            // 关注
            if (data?.attention == 1) {
                // 取消关注
                val dialog = DialogCreator.createTipDialog(it.context, "确定要取消关注吗？")
                dialog.setLeftButton("取消关注", object : PromptDialog.ButtonCallback {
                    override fun onClick2(dialog: PromptDialog) {
                        // This runs only when the "取消关注" button is pressed; otherwise attention
                        // stays 1 and no callback is made.
                        data?.attention = 2
                        binding.firstPraiseView.praise(false)
                        listener?.onCaseDynamic(position, data!!)
                        dialog.dismiss()
                    }

                })
                dialog.show()
            } else {
                // 添加关注
                data?.attention = 1
                binding.firstPraiseView.praise(true)
                listener?.onCaseDynamic(position, data!!)
            }

        }
    }

}
