/*
 * Shows a dynamic's images in a grid, one cell per full image URL, and draws the thumbnail where
 * there is one. Thumbnails must be set before or together with setImageUrls, since only that
 * setter redraws. A tap opens the image viewer with both lists and the tapped index. It uses the
 * set activity, or else the cell's context.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.SquareImageBinding
import app.util.ImageLoader
import torvoza.mi.tplayer.ui.image.SeeImageActivity

/**
 * The images of a dynamic in a square grid: thumbnails are shown, a tap opens the full images at
 * that index.
 */
class SquareImageAdapter : RecyclerView.Adapter<SquareImageAdapter.ImageHolder>() {
    var activity: Activity? = null
    private var thumbnailUrls: List<String>? = null
    private var imageUrls: List<String>? = null

    fun setThumbnailUrls(urls: List<String>?) {
        thumbnailUrls = urls
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setImageUrls(urls: List<String>?) {
        imageUrls = urls
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val binding: SquareImageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_square_image_view, parent, false)
        return ImageHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // A missing thumbnail falls back to the full image.
        val url = thumbnailUrls?.getOrNull(position) ?: imageUrls!![position]
        ImageLoader.load(holder.binding.imageView, url, false, 0, 2131623974)
        holder.itemView.setOnClickListener {
            SeeImageActivity.startImageListWithThumbs(activity ?: it.context, it, imageUrls, thumbnailUrls, position)
        }
    }

    /**
     * The count follows the full images; a shorter thumbnail list only makes those cells fall
     * back.
     */
    override fun getItemCount(): Int = imageUrls?.size ?: 0

    class ImageHolder(val binding: SquareImageBinding) : RecyclerView.ViewHolder(binding.root)
}
