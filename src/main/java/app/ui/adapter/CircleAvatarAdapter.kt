/*
 * Shows one round avatar per URL. setUrls swaps the whole list and redraws every cell, and a null
 * list shows nothing.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding2.CircleAvatarBinding
import app.util.ImageLoader

/**
 * Round avatars of a room's members in a row.
 */
class CircleAvatarAdapter : RecyclerView.Adapter<CircleAvatarAdapter.AvatarHolder>() {
    private var urls: List<String>? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setUrls(urls: List<String>?) {
        this.urls = urls
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarHolder {
        val binding: CircleAvatarBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_home_room_icons, parent, false)
        return AvatarHolder(binding)
    }

    override fun onBindViewHolder(holder: AvatarHolder, position: Int) {
        // The !! holds because a null list gives a count of 0, so no row is ever bound.
        ImageLoader.load(holder.binding.avatarImage, urls!![position], true, 0, 2131623974)
    }

    /**
     * Returns 0 for a null list; otherwise one cell per URL, so five URLs give five avatars.
     */
    override fun getItemCount(): Int = urls?.size ?: 0

    class AvatarHolder(val binding: CircleAvatarBinding) : RecyclerView.ViewHolder(binding.root)
}
