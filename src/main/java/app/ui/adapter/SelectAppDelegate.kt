/*
 * Shows each app bean's icon in a square image row and passes the tapped bean to selectListener.
 * Each holder attaches its click handler once and reads the bean stored by the latest bind.
 */
package app.ui.adapter

import android.view.View
import app.binding2.SquareImageBinding
import app.util.ImageLoader
import com.common.data.bean.SelectAppBean
import torvoza.mi.tplayer.R

class SelectAppDelegate : BaseBindingAdapter<SelectAppBean, SquareImageBinding>() {

    var selectListener: ((SelectAppBean) -> Unit?)? = null

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_square_image_view
    }

    override fun createViewHolder(binding: SquareImageBinding): BaseViewHolder<SelectAppBean, SquareImageBinding> {
        return SelectAppHolder(binding)
    }

    internal inner class SelectAppHolder(private val itemBinding: SquareImageBinding) : BaseViewHolder<SelectAppBean, SquareImageBinding>(itemBinding) {

        init {
            itemView.setOnClickListener(SelectAppClickListener())
        }

        /**
         * Null until the first bind; the click handler does nothing while it is null.
         */
        private var bean: SelectAppBean? = null

        override fun bind(position: Int, data: SelectAppBean) {
            bean = data
            // Only the icon is bound; the drawable argument is passed for every row.
            ImageLoader.loadImage(itemBinding.imageView, data.icon, R.drawable.ic_user_female)
        }


        inner class SelectAppClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                if (bean == null) {
                    return
                }
                // With no selectListener set, a tap has no effect.
                selectListener?.let { callback -> callback(bean!!) }
            }
        }
    }
}
