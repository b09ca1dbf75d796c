/*
 * Shows a horizontal list of banner images with a row of indicator views. setData pads the list
 * with a copy of the last item in front and the first at the end for looping, and hands it to the
 * adapter. It then rebuilds one indicator per entry, with the two added ones hidden, and scrolls
 * to the first real image. updateIndicators marks the entry at currentPosition. Taps pass the
 * item's image string to the listener from setListener.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.util.ImageLoader
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.databinding.LayoutPpImageViewBinding
import app.binding2.RecyclerListBinding

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Read each time updateIndicators runs and both default to 0, so set them before setData.
     */
    var selectedIndicatorRes: Int = 0
    var normalIndicatorRes: Int = 0
    /**
     * Index in the padded list, not the caller's list: position 1 is the caller's first item.
     */
    var currentPosition: Int = 0
    /**
     * Inflated into this view on first access and attached as its child.
     */
    private val binding: RecyclerListBinding by lazy {
        RecyclerListBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val showList by lazy { mutableListOf<String>() }
    private val adapter: BannerAdapter by lazy { BannerAdapter() }
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private var itemCount = 0

    fun updateIndicators() {
        val size = binding.linearLayout.childCount
        for (i in 0 until size) {
            // Every child of the indicator row is cast to PPImageView, so only views from
            // createIndicatorView may be added there.
            val child = binding.linearLayout.getChildAt(i) as PPImageView
            if (i == currentPosition) {
                child.setBackgroundResource(selectedIndicatorRes)
            } else {
                child.setBackgroundResource(normalIndicatorRes)
            }
        }
    }

    fun rebuildIndicators() {
        binding.linearLayout.removeAllViews()
        for (i in 0 until itemCount) {
            val view = createIndicatorView()
            // Indicator i pairs with padded item i, so the copies at both ends get hidden
            // indicators and the visible ones line up with the caller's items.
            if (i == 0 || i == itemCount - 1) {
                view.visibility = View.GONE
            }
            binding.linearLayout.addView(view)
        }
    }

    fun setData(dataList: List<String>?) {
        visibility = View.VISIBLE
        showList.clear()
        if (CollectionUtils.isEmpty(dataList)) {
            // Null or empty data shows one placeholder item holding an empty string, and its only
            // indicator is hidden.
            showList.add("")
        } else {
            showList.addAll(dataList!!)
            //为了循环播放，最前面和最后面分别添加头和尾的数据
            showList.add(0, dataList[dataList.size - 1])
            showList.add(dataList[0])
        }
        // The adapter keeps this same list object, so notifyDataSetChanged below is what makes it
        // redraw the new contents.
        adapter.setItems(showList)
        // Layout manager and adapter are attached only on the first call; later calls reuse them.
        if (binding.listView.adapter == null) {
            binding.listView.layoutManager = layoutManager
            binding.listView.adapter = adapter
        }
        adapter.notifyDataSetChanged()
        itemCount = adapter.itemCount
        rebuildIndicators()
        currentPosition = 1
        binding.listView.scrollToPosition(currentPosition)
        updateIndicators()
    }

    fun setListener(listener: ((String) -> Unit)?) {
        adapter.setItemClickListener(listener)
    }

    fun createIndicatorView(): PPImageView {
        return PPImageView(context).also {
            it.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LinearLayout.LayoutParams(
                DisplayUtils.getDimensionPixels(R.dimen.dp_8),
                DisplayUtils.getDimensionPixels(R.dimen.dp_15)
            )
            params.leftMargin = DisplayUtils.getDimensionPixels(R.dimen.dp_15)
            params.rightMargin = DisplayUtils.getDimensionPixels(R.dimen.dp_15)
            it.layoutParams = params
        }

    }

    class BannerAdapter : RecyclerView.Adapter<BannerAdapter.ImageViewHolder>() {
        private var items: List<String>? = null
        private var itemClickListener: ((String) -> Unit)? = null
        fun setItems(showList: List<String>) {
            items = showList
        }

        fun setItemClickListener(listener: ((String) -> Unit)?) {
            itemClickListener = listener
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val binding = LayoutPpImageViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ImageViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            holder.bind(position, items!!)
        }

        /**
         * Inner so the click handler reaches the adapter's current itemClickListener; the handler
         * is set once and reads the position and list stored by the latest bind.
         */
        inner class ImageViewHolder(private val binding: LayoutPpImageViewBinding) : RecyclerView.ViewHolder(binding.root) {
            private var position = 0
            private var items: List<String>? = null

            fun bind(position: Int, showList: List<String>) {
                this.position = position
                items = showList
                ImageLoader.loadImage(binding.photoView, showList[position], R.mipmap.default_banner)
            }

            init {
                itemView.setOnClickListener {
                    itemClickListener?.invoke(items!![position])
                }
            }
        }

    }
}
