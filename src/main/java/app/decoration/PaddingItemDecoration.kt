/*
 * Gives every item the left, right and bottom offsets, and gives the top offset only to the item
 * at adapter position 0, so the list opens with a top gap and items are not spaced twice.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 边距装饰器
 */
class PaddingItemDecoration @JvmOverloads constructor(
    /**
     * 底部间隙尺寸
     */
    private val bottom: Int = 0,
    /**
     * 顶部间隙尺寸
     */
    private val top: Int = 0,
    /**
     * 左部间隙尺寸
     */
    private val left: Int = 0,
    /**
     * 右部间隙尺寸
     */
    private val right: Int = 0,
) : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // item position
        val holder = parent.getChildViewHolder(view)
        val position = holder.adapterPosition
        // Later items get 0 on top; their separation comes from the bottom offset of the item
        // above.
        if (position == 0)
            outRect.set(
                /*left = */left,
                /*top = */top, /*right = */
                right,
                /*bottom = */bottom
            ) else outRect.set(
            /*left = */left,
            /*top = */0, /*right = */
            right, /*bottom = */bottom
        )
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
