/*
 * Puts spacing to the right of every item except the one at adapter position 0, which gets no
 * offset at all; nothing is drawn.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 开始间距装饰器
 */
class StartSpacingItemDecoration @JvmOverloads constructor(

    /**
     * 间隙尺寸
     */
    private val spacing: Int) : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // item position
        val holder = parent.getChildViewHolder(view)
        val position = holder.adapterPosition
        // Any position other than 0, including NO_POSITION (-1), gets the spacing.
        if (position == 0)
            outRect.set(0, 0, 0, 0) else outRect.set(0, 0, spacing, 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
