/*
 * Shows comment information for one dynamic item and opens a user's profile when one of three
 * views is tapped. bindComment, called by data binding, stores the bean and pushes it and the
 * showComm flag into the inflated layout. The click handlers set in init read that stored bean.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import app.util.CollectionUtils
import com.common.data.bean.DynamicBean
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic
import app.binding2.DynamicItemBinding10
import torvoza.mi.tplayer.ui.user.UserInfoActivity

class DynamicItemCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DynamicItemBinding10 by lazy {
        DynamicItemBinding10.inflate(LayoutInflater.from(context), this, true)
    }

    private var bean: DynamicBean? = null

    init {
        // Each view maps to one comment by index: titleView to the first, timeView to the second
        // and nameView to the third. A tap does nothing while no bean is bound or when the list is
        // too short for that index.
        binding.titleView.setOnClickListener {
            if (bean==null)return@setOnClickListener
            if (CollectionUtils.isNotEmpty(bean!!.commList)) {
                UserInfoActivity.LAUNCHER.start(it.context, bean!!.commList[0].userId)
            }
        }
        binding.timeView.setOnClickListener {
            if (bean==null)return@setOnClickListener
            if (CollectionUtils.isNotEmpty(bean!!.commList)) {
                if (bean!!.commList.size>1) {
                    UserInfoActivity.LAUNCHER.start(it.context, bean!!.commList[1].userId)
                }
            }
        }
        binding.nameView.setOnClickListener {
            if (bean==null)return@setOnClickListener
            if (CollectionUtils.isNotEmpty(bean!!.commList)) {
                if (bean!!.commList.size>2) {
                    UserInfoActivity.LAUNCHER.start(it.context, bean!!.commList[2].userId)
                }
            }
        }
    }
    companion object{
        /**
         * requireAll means data binding calls this only when both "bean" and "showComm" are set on
         * the view in the layout.
         */
        @JvmStatic
        @BindingAdapter(value = ["bean","showComm"], requireAll = true)
        fun bindComment(commentView: DynamicItemCommentView, bean: DynamicBean?, showComm:Boolean){
            commentView.bean = bean
            commentView.binding.apply {
                selected = showComm
                dynamic = bean
            }
        }
    }
}
