/*
 * A title bar that inflates ToolbarIconsBinding into itself, exposes its icons and texts as
 * properties, and sets them up from styled attributes when it is built. The background, left icon,
 * title, right icon and right title are styled in init. After that, callers change icons, text and
 * click callbacks through the setters. Each property reads from binding lazily, so binding has to
 * be declared before them for init to work.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import torvoza.mi.tplayer.R
import app.binding2.ToolbarIconsBinding

class TitleBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated layout becomes a child of this view at once. The lazy
     * properties below resolve against it.
     */
    private val binding = ToolbarIconsBinding.inflate(LayoutInflater.from(context), this, true)
    val leftImageView by lazy { binding.leftIcon }
    val leftImageView2 by lazy { binding.rightIcon }
    val titleView by lazy { binding.subtitleText }
    val rightImageView by lazy { binding.topIcon }
    val rightImageView2 by lazy { binding.bottomIcon }
    val rightTitleView by lazy { binding.titleText }

    init {
        // Attributes are read by their index within R.styleable.TitleBarView
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBarView, defStyleAttr, 0)
        // If index 0 is not set, the background falls back to theme_prominent_color.
        binding.root.setBackgroundColor(
            typedArray.getColor(
                0,
                ContextCompat.getColor(context, R.color.theme_prominent_color)
            )
        )

        val leftImageRes =
            typedArray.getResourceId(1, R.drawable.lib_common_selector_back_btn)
        leftImageView.setImageResource(leftImageRes)
        // Visibility is read as a raw int, so attribute values must be the View.VISIBLE, INVISIBLE
        // or GONE constants. The left icon defaults to visible, while the right icon and right
        // title default to GONE.
        val leftViewVisibility = typedArray.getInt(2, ImageView.VISIBLE)
        leftImageView.visibility = leftViewVisibility

        // getString returns null when the attribute is absent, which leaves the title empty.
        val title = typedArray.getString(8)
        titleView.text = title
        val titleColor =
            typedArray.getColor(9, ContextCompat.getColor(context, R.color.white))
        titleView.setTextColor(titleColor)

        val rightImageRes =
            typedArray.getResourceId(3, R.drawable.lib_common_selector_back_btn)
        rightImageView.setImageResource(rightImageRes)
        val rightViewVisibility =
            typedArray.getInt(4, ImageView.GONE)
        rightImageView.visibility = rightViewVisibility

        val rightTitle = typedArray.getString(5)
        rightTitleView.text = rightTitle
        val rightTitleColor =
            typedArray.getColor(6, ContextCompat.getColor(context, R.color.white))
        rightTitleView.setTextColor(rightTitleColor)
        val rightTitleVisibility =
            typedArray.getInt(7, ImageView.GONE)
        rightTitleView.visibility = rightTitleVisibility

        // No attribute may be read after this, because the TypedArray is returned to the pool.
        typedArray.recycle()
    }

    /**
     * This targets leftImageView2, not the leftImageView that init styles. It makes the view
     * visible and replaces any earlier click listener.
     */
    fun setLeftImage(imageRes: Int, listener: () -> Unit) {
        leftImageView2.visibility = View.VISIBLE
        leftImageView2.setImageResource(imageRes)
        leftImageView2.setOnClickListener { listener.invoke() }
    }

    fun setRightImage(imageRes: Int, listener: () -> Unit) {
        rightImageView.visibility = View.VISIBLE
        rightImageView.setImageResource(imageRes)
        rightImageView.setOnClickListener { listener.invoke() }
    }

    fun setRightTitle(str: String, listener: () -> Unit) {
        rightTitleView.visibility = View.VISIBLE
        rightTitleView.text = str
        rightTitleView.setOnClickListener { listener.invoke() }
    }

    /**
     * Only the click listener changes here. The left icon keeps the image and visibility that init
     * gave it.
     */
    fun setLeftClickListener(listener: () -> Unit) {
        leftImageView.setOnClickListener { listener.invoke() }
    }

    fun setLeftViewVisibility(isShow: Boolean) {
        leftImageView.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setTitleStr(titleStr: String) {
        titleView.text = titleStr
    }

}
