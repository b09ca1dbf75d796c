/*
 * A placeholder with an icon and a caption, which shows the defaults from construction and
 * switches to a given message or a no-network message when show is called.
 */
package torvoza.mi.tplayer.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.util.NetworkUtils
import app.binding2.ImageItemBinding
import torvoza.mi.tplayer.R

class EmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, styleAttr: Int = 0
) : LinearLayout(context, attrs, styleAttr) {
    private val binding: ImageItemBinding = ImageItemBinding.inflate(LayoutInflater.from(context), this, true)
    var defaultShowStr = ""
    var defaultShowRes = 0

    init {
        defaultShowStr = resources.getString(R.string.nothing_str)
        defaultShowRes = R.drawable.pic_nodata
        binding.titleView.text = defaultShowStr
        binding.iconView.setImageResource(defaultShowRes)
    }

    /**
     * Default arguments are read on each call, so later changes to defaultShowStr or
     * defaultShowRes take effect. When checkNetwork is true and the network is down, the
     * no-network image and text replace iconRes and showStr.
     */
    fun show(iconRes: Int = defaultShowRes, showStr: String = defaultShowStr, checkNetwork: Boolean = true) {
        visibility = VISIBLE
        if (checkNetwork && !NetworkUtils.isNetworkAvailable()) {
            binding.iconView.setImageResource(R.drawable.pic_nonetowrk)
            binding.titleView.text = resources.getString(R.string.request_no_network)
        } else {
            binding.iconView.setImageResource(iconRes)
            binding.titleView.text = showStr
        }
    }
}
