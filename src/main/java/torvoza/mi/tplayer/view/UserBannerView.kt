/*
 * Shows one list of image paths in two linked horizontal lists: a paged top list from
 * BannerAdapter and a bottom strip from SmallBannerAdapter that marks the selected item. Tapping a
 * strip item selects it and scrolls the top list to it. When the top list comes to rest, the strip
 * selection follows the page in view. updateData gives both adapters the same list and flag,
 * resets both to position 0 and sets the badge image. A banner tap opens SeeImageActivity with the
 * whole list when hasVip is true, and otherwise calls tipListener.
 */
package torvoza.mi.tplayer.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.decoration.HorizontalSpacingItemDecoration
import app.util.DisplayUtils
import torvoza.mi.tplayer.R
import app.binding2.DualListBinding
import app.binding2.ToggleBinding
import app.binding2.CheckableBaseBinding
import torvoza.mi.tplayer.ui.image.SeeImageActivity

class UserBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is created on first access, which happens in init, so inflation still takes place while
     * the view is being built.
     */
    private val binding by lazy {
        DualListBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private val adapter by lazy {
        BannerAdapter().apply {
            // The lambda reads hasVip and dataList from the enclosing view at click time, so it
            // always sees the values from the latest updateData.
            listener = { position ->
                if (this@UserBannerView.hasVip) {
                    SeeImageActivity.startImageList(context, null, this@UserBannerView.dataList, position)
                } else {
                    tipListener?.invoke()
                }
            }
        }
    }
    private val smallAdapter by lazy {
        SmallBannerAdapter().apply {
            // The strip holder has already updated its own selection before this callback runs, so
            // here only the top list is moved.
            listener = {
                binding.topListView.scrollToPosition(it)
            }
        }
    }
    /**
     * It is kept as a field so the scroll listener can ask it for the first visible position.
     */
    private val layoutManager by lazy {
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private var dataList: List<String>? = null
    private var hasVip: Boolean = false
    var tipListener: (() -> Unit)? = null

    init {
        binding.topListView.layoutManager = layoutManager
        // Snapping lets the top list settle on exactly one page, so at idle the first visible
        // position is that page.
        PagerSnapHelper().attachToRecyclerView(binding.topListView)
        binding.topListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Syncing only at idle avoids an update on every scroll frame. Example: a swipe
                // from page 2 to 3 settles, currentPosition is 3 and the strip holds 2, so the
                // strip selects 3 and scrolls to it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentPosition = layoutManager.findFirstVisibleItemPosition()
                    val tempPosition = smallAdapter.selectedPosition
                    // When the positions already match, this skips rebinding the strip.
                    if (currentPosition != tempPosition) {
                        smallAdapter.selectPosition(currentPosition)
                        binding.bottomListView.scrollToPosition(currentPosition)
                    }
                }
            }
        })
        binding.topListView.adapter = adapter
        binding.bottomListView.addItemDecoration(
            HorizontalSpacingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.dimen_6),
                0, 0,
                DisplayUtils.getDimensionPixels(R.dimen.dimen_20),
                DisplayUtils.getDimensionPixels(R.dimen.dimen_20)
            )
        )
        binding.bottomListView.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.bottomListView.adapter = smallAdapter
    }

    /**
     * errorFlag only chooses the badge shown in emptyView. The list and hasVip are stored for the
     * banner click handler and passed to both adapters.
     */
    fun updateData(errorFlag: Int, dataList: List<String>, hasVip: Boolean) {
        this.dataList = dataList
        this.hasVip = hasVip
        adapter.setData(dataList, hasVip)
        // This matches smallAdapter.setData, which resets its selection to 0, so both lists start
        // on the same item.
        binding.topListView.scrollToPosition(0)
        smallAdapter.setData(dataList, hasVip)
        // Values 1 to 4 show their own badge, any other value hides it
        when (errorFlag) {
            1 -> {
                binding.emptyView.setImageResource(2131624038)
                binding.emptyView.visibility = View.VISIBLE
            }
            2 -> {
                binding.emptyView.setImageResource(2131624039)
                binding.emptyView.visibility = View.VISIBLE
            }
            3 -> {
                binding.emptyView.setImageResource(2131624040)
                binding.emptyView.visibility = View.VISIBLE
            }
            4 -> {
                binding.emptyView.setImageResource(2131624041)
                binding.emptyView.visibility = View.VISIBLE
            }
            else -> {
                // INVISIBLE hides the badge but keeps its layout space, unlike GONE.
                binding.emptyView.visibility = View.INVISIBLE
            }
        }
    }

    class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {

        private var dataList: List<String>? = null
        private var hasVip: Boolean = false

        var listener: ((position: Int) -> Unit)? = null

        /**
         * The whole list and the flag can change, so every item is rebound.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun setData(showList: List<String>, hasVip: Boolean) {
            this.dataList = showList
            this.hasVip = hasVip
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            // getItemCount returns 0 while dataList is null, so items are bound only after
            // setData.
            holder.bind(position, dataList!![position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val binding = ToggleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BannerViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        /**
         * It is inner so the holder can read the adapter's listener and hasVip.
         */
        inner class BannerViewHolder(val binding: ToggleBinding) : RecyclerView.ViewHolder(binding.root) {
            /**
             * The click listener is attached once in init, and holders are recycled. So the
             * position is saved on each bind and read when a click arrives.
             */
            private var itemPosition = 0

            init {
                binding.root.setOnClickListener {
                    listener?.invoke(itemPosition)
                }
            }

            fun bind(position: Int, path: String) {
                this.itemPosition = position
                binding.imageUrl = path
                // Without vip, every item except the first is flagged. For example, with hasVip
                // false, position 2 gives true and position 0 gives false. With hasVip true, every
                // item gives false.
                binding.expanded = position != 0 && !hasVip
            }
        }
    }

    class SmallBannerAdapter : RecyclerView.Adapter<SmallBannerAdapter.SmallBannerViewHolder>() {

        private var dataList: List<String>? = null
        private var hasVip: Boolean = false

        var selectedPosition = 0
            private set

        var listener: ((position: Int) -> Unit)? = null

        /**
         * Both the new and the old item are rebound so the mark moves. Example: going from 1 to 3
         * notifies 3, then 1.
         */
        fun selectPosition(position: Int) {
            val temp = selectedPosition
            selectedPosition = position
            notifyItemChanged(position)
            notifyItemChanged(temp)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(showList: List<String>, hasVip: Boolean) {
            // The selection resets to 0 to match the top list, which updateData scrolls back to 0.
            this.selectedPosition = 0
            this.dataList = showList
            this.hasVip = hasVip
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: SmallBannerViewHolder, position: Int) {
            holder.bind(position, dataList!![position], selectedPosition)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallBannerViewHolder {
            val binding = CheckableBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SmallBannerViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return dataList?.size ?: 0
        }

        inner class SmallBannerViewHolder(val binding: CheckableBaseBinding) :
            RecyclerView.ViewHolder(binding.root) {
            private var itemPosition = 0

            init {
                binding.root.setOnClickListener {
                    // The selection is updated before the listener runs, so the mark moves even
                    // when listener is null.
                    selectPosition(itemPosition)
                    listener?.invoke(itemPosition)
                }
            }

            fun bind(position: Int, path: String, selectedPosition: Int) {
                this.itemPosition = position
                binding.title = path
                // This uses the same rule as the banner's expanded flag, so both lists flag the
                // same items.
                binding.enabled = position != 0 && !hasVip
                // This compares with the selectedPosition passed in from onBindViewHolder at bind
                // time.
                binding.selected = selectedPosition == position
            }
        }
    }
}
