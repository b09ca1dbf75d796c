/*
 * Sets offsets for grid items so every column gets the same share of spacing, the first row gets
 * topEdge above it and the last row gets bottomEdge below it; onDraw draws nothing.
 */
package app.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距装饰器
 */
class GridSpacingItemDecoration @JvmOverloads constructor(private val spanCount: Int = 2,
    /**
     * 间隙尺寸
     */
    private val spacing: Int = 0,
    /**
     * 顶部边缘
     */
    private val topEdge:Int = 0,
    /**
     * 底部边缘
     */
    private val bottomEdge:Int = spacing) : BaseItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemCount: Int = parent.adapter?.itemCount ?: 0
        // An empty or missing adapter leaves outRect as it was.
        if (itemCount <= 0) return
        val holder = parent.getChildViewHolder(view)
        val position = holder.adapterPosition

        // item column
        val column = position % spanCount
        // Each cell takes spacing*(spanCount-1)/spanCount in total across left and right, split by
        // column; with spanCount 3 and spacing 30, columns get left/right of 0/20, 10/10 and 20/0.
        val left = column.toFloat() / spanCount * spacing
        val right = (spanCount - 1).toFloat() / spanCount * spacing - left
        val top = if (position < spanCount) topEdge else 0
        // Items in the last row get bottomEdge; all earlier ones get spacing.
        val bottom = if (position / spanCount < (itemCount - 1) / spanCount) spacing else bottomEdge
        outRect.set(left.toInt(), top, right.toInt(), bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    }
}
