/*
 * Three-column image grid for a dynamic item. setData loads the thumbnail paths and the full image
 * paths into one lazily created SquareImageAdapter and attaches it to the grid. A touch listener
 * turns a press that moves less than 20 px on both axes into performClick on the grid itself. It
 * returns false so the grid and its items still handle the events. setActivity must come before
 * the first setData, because the adapter copies the activity only once, when it is created.
 */
package torvoza.mi.tplayer.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.decoration.GridSpacingItemDecoration
import app.ui.adapter.SquareImageAdapter
import app.util.DisplayUtils
import com.common.data.bean.DynamicBean
import com.common.data.view.CompatRecyclerView
import torvoza.mi.tplayer.R
import kotlin.math.abs

class DynamicItemRecyclerViewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CompatRecyclerView(context, attrs, defStyleAttr) {
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    init {
        layoutManager = GridLayoutManager(context, 3)
        addItemDecoration(GridSpacingItemDecoration(3, DisplayUtils.getDimensionPixels(R.dimen.item_decoration_width)))
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                }
                MotionEvent.ACTION_UP -> {
                    val endX = event.rawX
                    val endY = event.rawY
                    // Raw screen coordinates are compared; a down at (100,200) and an up at
                    // (115,210) differ by 15 and 10, so this counts as a click.
                    if (abs(endX - downX) < 20f && abs(endY - downY) < 20f) {
                        performClick()
                    }
                }
            }
            // 需要继续传递事件
            false
        }
    }

    /**
     * The activity is copied only here, so later setActivity calls do not reach an adapter that
     * already exists.
     */
    val squareAdapter by lazy { SquareImageAdapter().apply { activity = this@DynamicItemRecyclerViewView.activity } }
    private var downX = 0f
    private var downY = 0f

    fun setData(data: DynamicBean) {
        squareAdapter.setThumbnailUrls(data.smallImgPath)
        squareAdapter.setImageUrls(data.imgPath)

        // The same adapter instance is reassigned on every bind.
        adapter = squareAdapter
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["bean"])
        fun bindBean(view: DynamicItemRecyclerViewView, bean: DynamicBean?) {
            // A null bean leaves the previous images shown.
            if (bean != null) {
                view.setData(bean)
            }
        }
    }
}
