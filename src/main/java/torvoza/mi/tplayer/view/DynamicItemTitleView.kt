/*
 * Shows the header of one dynamic item and turns an avatar tap into a report or delete
 * confirmation. It inflates a binding and exposes the avatar, name, sex/age and level views from
 * it. A list adapter supplies the row through setPositionAndListener and the bean through setData
 * or the bean binding attribute. The tap handler reads both at click time and passes them to the
 * DynamicActionListener.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.chat.UserManager
import app.util.AppInitializer
import app.binding2.DynamicItemBinding3
import app.ui.adapter.DynamicActionListener
import com.common.data.bean.DynamicBean
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.utils.DialogCreator

class DynamicItemTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Although it is lazy, the init block uses it, so the layout is inflated and attached during
     * construction.
     */
    private val binding by lazy {
        DynamicItemBinding3.inflate(LayoutInflater.from(context), this, true)
    }
    val headView: HeadView by lazy { binding.headView }
    val nameView: TextView by lazy { binding.nameText }
    val sexAgeView: SexAgeView by lazy { binding.sexAgeView }
    val levelView: LevelView by lazy { binding.levelView }
    /**
     * Stays -1 until setPositionAndListener is called, and the listener callbacks receive whatever
     * value is current when the tap happens.
     */
    private var position = -1
    private var listener: DynamicActionListener? = null
    private var bean: DynamicBean? = null

    init {
        // Other users' dynamics can be reported, otherwise the dynamic can be deleted
        binding.avatarImage.setOnClickListener {
            if (bean == null) return@setOnClickListener
            // VIP users skip this branch and always get the delete prompt below, while non-VIP
            // users get it only when the bean's userId equals their own.
            if (!UserManager.get().isVip) {
                val userId = UserManager.get().user.userId
                if (bean == null || userId != bean!!.userId) {
                    DialogCreator.createTipDialog(it.context, "确定要举报这条动态吗？").apply {
                        // The toast shows before the listener is told, and it shows even when no
                        // listener is set.
                        setLeftButton("举报") { dialog ->
                            AppInitializer.showToast("举报成功！")
                            listener?.onReportDynamic(position, bean!!)
                            dialog.dismiss()
                        }
                        show()
                    }
                    return@setOnClickListener
                }
            }
            DialogCreator.createTipDialog(it.context, "确定要删除这条动态吗？").apply {
                setLeftButton("删除") { dialog ->
                    listener?.onDelDynamic(position, bean!!)
                    dialog.dismiss()
                }
                show()
            }
        }
    }

    companion object {
        /**
         * Lets layouts set the bean through a bean attribute, and data binding routes the value
         * through setData.
         */
        @JvmStatic
        @BindingAdapter("bean")
        fun bindBean(
            view: DynamicItemTitleView,
            bean: DynamicBean?
        ) {
            view.setData(bean)
        }
    }

    fun setPositionAndListener(position: Int, listener: DynamicActionListener?) {
        this.position = position
        this.listener = listener
    }

    fun setData(bean: DynamicBean?) {
        // Kept so the avatar tap can pass it to the listener, and a null bean makes that tap do
        // nothing.
        this.bean = bean
        binding.setDynamic(bean)
    }
}
