/*
 * Sets offsets for items laid out in a row: leftEdge before the first item, rightEdge after the
 * last, spacing between neighbours, and the same top and bottom on every item; onDraw draws
 * nothing.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 水平间距装饰器
 */
class HorizontalSpacingItemDecoration @JvmOverloads constructor(

    /**
     * 间隙尺寸
     */
    private val spacing: Int,
    /**
     * 顶部间隙尺寸
     */
    private val top: Int,
    /**
     * 底部间隙尺寸
     */
    private val bottom: Int,
    /**
     * 左侧边缘间隙尺寸
     */
    private val leftEdge: Int,
    /**
     * 右侧边缘间隙尺寸
     */
    private val rightEdge: Int,
) : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        // A single item is both first and last, so it gets both edge gaps at once.
        if (itemCount == 1) outRect.set(
            /*left = */leftEdge,
            /*top = */top,
            /*right = */rightEdge,
            /*bottom = */bottom
        )
        else {
            val holder = parent.getChildViewHolder(view)
            val position = holder.adapterPosition
            // For three items, positions 0, 1 and 2 get right offsets of spacing, spacing and
            // rightEdge, and only position 0 gets leftEdge.
            when (position) {
                0 -> /*第一个*/ outRect.set(leftEdge, top, spacing, bottom)
                (itemCount - 1) -> /*最后一个*/ outRect.set(0, top, rightEdge, bottom)
                else -> /*中间*/ outRect.set(0, top, spacing, bottom)
            }

        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
