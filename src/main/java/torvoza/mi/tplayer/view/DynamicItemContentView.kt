/*
 * Shows a dynamic's text and, when the bean has a topic name, puts "#topic " in front of it. That
 * prefix is coloured and, if topic links are enabled, made clickable so a tap opens the topic
 * screen for that topic. The "bean" binding adapter feeds setData, which records currentBean so
 * the shared click listener opens the topic of the most recently bound bean. The topicClickable
 * flag is read in two places: when the text is built and again at click time.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter
import app.player.LinkClickMovementMethod
import app.util.TextFormatter
import com.common.data.bean.DynamicBean
import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity

/**
 * description: 动态内容
 */
class DynamicItemContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FoldTextView(context, attrs, defStyleAttr) {
    companion object {
        @JvmStatic
        @BindingAdapter(value = ["bean"])
        fun bindBean(view: DynamicItemContentView, bean: DynamicBean?) {
            // A null bean leaves the text from the previous bind in place.
            bean?.also { view.setData(it) }
        }

    }

    private var currentBean: DynamicBean? = null
    /**
     * Disabling after setData keeps the existing clickable span, but its clicks then do nothing
     * because the listener checks this flag too.
     */
    private var topicClickable = true

    fun setLinkEnabled(enabled: Boolean) {
        topicClickable = enabled
    }

    init {
        movementMethod = LinkClickMovementMethod.getInstance()
    }

    fun setData(data: DynamicBean) {
        currentBean = data

        val newText = if (TextFormatter.isEmpty(data.topicName)) data.content
        else run {
            // The span end is topicName.length + 1, so it covers the '#' and the name but not the
            // space; for topic "run" the text is "#run hi" and indices 0 to 4 ("#run") are styled.
            val text = "#${data.topicName} ${data.content}"
            SpannableString(text).apply {
                setSpan(foregroundColorSpan, 0, data.topicName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                if (topicClickable) {
                    // The same lazily created span objects are reused on every setData call.
                    setSpan(clickableSpanImpl, 0, data.topicName.length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        text = newText
    }

    private val foregroundColorSpan: ForegroundColorSpan by lazy { ForegroundColorSpan(Color.parseColor("#64BED3")) }
    // 启动话题主页
    private val topicClick: OnClickListener by lazy {
        OnClickListener {
            if (topicClickable && currentBean != null) {
                // currentBean is read at click time, so the topic comes from whichever bean was
                // bound last.
                DynamicTopicActivity.launcher.start(it.context, currentBean!!.topicName)
            }
        }
    }
    private val clickableSpanImpl by lazy { ClickableSpanImpl(topicClick) }

    class ClickableSpanImpl(val clickListener: OnClickListener) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener.onClick(widget)
        }

        override fun updateDrawState(ds: TextPaint) {
            // This replaces ClickableSpan's default link styling entirely, so no link colour is
            // applied here; the visible colour comes only from foregroundColorSpan.
            ds.isUnderlineText = false
        }
    }
}
