/*
 * Lists VideoInfoBean entries in recycler rows bound through the photo item binding, and on a tap
 * passes the item's fileName and sourcePageTitle to one optional listener. setItems replaces the
 * whole list and redraws; a null list shows no rows.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.PhotoItemBinding
import app.model.bean.VideoInfoBean

/**
 * Videos found on a web page; a tap hands the video's address and page title to the listener.
 */
class WebLinkAdapter : RecyclerView.Adapter<WebLinkAdapter.Holder>() {
    private var items: List<VideoInfoBean>? = null
    private var onLinkClick: ((url: String, name: String) -> Unit)? = null

    /**
     * Passing null clears the listener, after which taps do nothing.
     */
    fun setOnLinkClick(listener: ((url: String, name: String) -> Unit)?) {
        onLinkClick = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<VideoInfoBean>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding: PhotoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_movie_web_select, parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items!![position]
        holder.binding.setPhoto(item)
        // A null page title is passed as an empty string, so the listener's name parameter is
        // never null.
        holder.itemView.setOnClickListener { onLinkClick?.invoke(item.fileName, item.sourcePageTitle ?: "") }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    class Holder(val binding: PhotoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
