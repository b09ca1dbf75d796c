/*
 * Binds each movie in a room's list to an item row and marks the row whose movie equals
 * selectedMovie as open. Taps and long presses go to the listeners set on the delegate. Each
 * holder attaches its two click handlers once in init and keeps the last movie given to bind. A
 * click reports that movie with the holder's current adapter position. An open row shows a toast
 * instead of calling either listener. selectedMovie is only read in bind, so changing it updates
 * rows only when they are bound again.
 */
package app.ui.adapter

import android.view.View
import app.binding2.RoomInfoBinding3
import app.util.AppInitializer
import com.common.data.bean.RoomInfoBean
import torvoza.mi.tplayer.R

class MovieClassDelegate : BaseBindingAdapter<RoomInfoBean.MovieClass, RoomInfoBinding3>() {

    /**
     * 列表中点击某个影片的监听
     */
    var clickListener: ((RoomInfoBean.MovieClass, Int) -> Unit?)? = null

    /**
     * 列表长按某个影片的监听
     */
    var longClickListener: ((RoomInfoBean.MovieClass, Int) -> Unit?)? = null

    /**
     * 正在播放的电影
     */
    var selectedMovie: RoomInfoBean.MovieClass? = null


    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_select_movie
    }

    override fun createViewHolder(binding: RoomInfoBinding3): BaseViewHolder<RoomInfoBean.MovieClass, RoomInfoBinding3> {
        return MovieClassHolder(binding)
    }

    internal inner class MovieClassHolder(private val itemBinding: RoomInfoBinding3) : BaseViewHolder<RoomInfoBean.MovieClass, RoomInfoBinding3>(itemBinding) {


        init {
            itemView.setOnClickListener(MovieClickListener())
            itemView.setOnLongClickListener(MovieLongClickListener())
        }

        /**
         * Null until the first bind; while it is null, both handlers skip their listeners.
         */
        private var movie: RoomInfoBean.MovieClass? = null

        override fun bind(position: Int, data: RoomInfoBean.MovieClass) {
            movie = data
            itemBinding.setMovieClass(data)

            // Compared with ==, so a match follows MovieClass equality. The flag stored here is
            // what both handlers read back to block picking the movie that is already playing.
            itemBinding.isOpen =(selectedMovie == data)
        }

        inner class MovieClickListener : View.OnClickListener {
            override fun onClick(view: View) {
                if (itemBinding.isOpen) {
                    AppInitializer.showToast("当前正在播放此影片！")
                    return
                }

                if (movie != null) {
                    clickListener?.let {
                        // adapterPosition is read at click time, not at bind time, so it reflects
                        // the holder's position when tapped.
                        it(movie!!, adapterPosition)
                    }
                }
            }
        }

        inner class MovieLongClickListener : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                if (itemBinding.isOpen) {
                    AppInitializer.showToast("当前正在播放此影片！")
                    // Returning true here consumes the long press, so the blocked row does not
                    // also get a plain click.
                    return true
                }
                if (movie != null) {
                    longClickListener?.let {
                        it(movie!!, adapterPosition)
                    }
                }
                // The press is consumed whether or not a listener is set or a movie is bound.
                return true
            }
        }
    }
}
