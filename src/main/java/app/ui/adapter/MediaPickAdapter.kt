/*
 * Lists picked media paths, with an extra add cell at the end while more may be picked. The limit
 * is nine items, or none once the list is a single video; maxSelectCount drives both the add cell
 * and how many more the picker may take. setItems replaces the items and addItems appends to them.
 * Tapping a delete icon removes that item and redraws everything, which can bring the add cell
 * back.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.PlayerImageItemBinding
import app.util.VideoUtils

/**
 * Picked pictures (or one video) with an "add" cell after them while more may be picked; the
 * delete icon of a cell removes it.
 */
class MediaPickAdapter : RecyclerView.Adapter<MediaPickAdapter.Holder>() {
    interface MediaPickListener {
        fun onItemClick(position: Int, url: String?)
        fun onAddClick()
    }

    val itemList = ArrayList<String>()
    private var listener: MediaPickListener? = null
    /** false where the pictures are only shown (the me tab's wall): no delete icon */
    var deletable = true

    /** 还能再选几个：最多9张图片，一个视频就不能再选 */
    val maxSelectCount: Int
        get() = if (isSingleVideo()) 0 else MAX_COUNT - itemList.size

    val remainingSlots: Int
        get() = maxSelectCount

    fun setListener(listener: MediaPickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<String>?) {
        itemList.clear()
        items?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addItems(items: List<String>?) {
        items?.let { itemList.addAll(it) }
        notifyDataSetChanged()
    }

    /**
     * Only a list of exactly one item that is a video counts. A video among pictures does not.
     */
    fun isSingleVideo(): Boolean = itemList.size == 1 && isVideo(itemList[0])

    /**
     * The type is judged only by the file extension taken from the path.
     */
    private fun isVideo(path: String) = VideoUtils.isVideoExtension(MimeTypeMap.getFileExtensionFromUrl(path))

    /**
     * Four pictures give 4 + 1 = 5 cells; one video gives 1 cell.
     */
    override fun getItemCount(): Int = itemList.size + if (maxSelectCount > 0) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: PlayerImageItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_edit_photo, parent, false)
        return Holder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val binding = holder.binding
        if (position >= itemList.size) {
            // the "add" cell: the add image, no delete icon
            binding.setImageUrl(null)
            binding.setVisible(false)
            binding.setSelected(false)
            holder.itemView.setOnClickListener { listener?.onAddClick() }
            return
        }
        val url = itemList[position]
        binding.setImageUrl(url)
        binding.setVisible(deletable)
        binding.setSelected(isVideo(url))
        // adapterPosition is read at tap time, not when the cell is bound, so it stays right after
        // earlier removals.
        holder.itemView.setOnClickListener { listener?.onItemClick(holder.adapterPosition, url) }
        binding.iconView.setOnClickListener {
            itemList.removeAt(holder.adapterPosition)
            // The whole list is redrawn, because a removal can bring back the add cell as well as
            // shift positions.
            notifyDataSetChanged()
        }
    }

    class Holder(val binding: PlayerImageItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val MAX_COUNT = 9
    }
}
