/*
 * Keeps the TextView's maxLines in step with the foldLines property.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 折叠文本：最多显示 foldLines 行，多出的部分以省略号结尾
 */
open class FoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {
    var foldLines = 6
        set(value) {
            field = value
            // Changing foldLines also changes maxLines, so the new limit applies at once.
            maxLines = value
        }

    /**
     * This block runs after the foldLines initializer, so maxLines starts at 6.
     */
    init {
        maxLines = foldLines
        ellipsize = TextUtils.TruncateAt.END
    }
}
