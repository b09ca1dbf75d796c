/*
 * Lists rooms and passes taps on rooms that have a groupId to onItemClick. Taps on rooms without
 * one show a toast instead. A long press first reports the adapter position and bean to
 * onItemLongClick. For VIP users it then stores the resource of a chosen movie class under the key
 * "resource" through StatusBarUtils. Holders keep their last bound bean for the listeners they
 * attach once, and they reach findMovieClass through their adapter reference.
 */
package app.ui.adapter

import android.view.View
import app.binding2.RoomListItemBinding
import app.chat.UserManager
import app.util.AppInitializer
import app.util.CollectionUtils
import app.util.StatusBarUtils
import app.util.TextFormatter
import com.common.data.bean.RoomInfoBean
import com.common.data.bean.RoomListBean
import torvoza.mi.tplayer.R

class RoomListAdapter : BaseBindingAdapter<RoomListBean, RoomListItemBinding>() {

    var onItemClick: ((item: RoomListBean) -> Unit)? = null

    var onItemLongClick: ((position: Int, item: RoomListBean) -> Unit)? = null

    override fun getLayoutId(position: Int): Int {
        return R.layout.item_home_room_fragment
    }

    override fun createViewHolder(binding: RoomListItemBinding): BaseViewHolder<RoomListBean, RoomListItemBinding> {
        return RoomListHolder(this, binding)
    }

    // Entry matching fId, else the one at mindex, else the first one
    private fun findMovieClass(item: RoomListBean): RoomInfoBean.MovieClass? {
        // When CollectionUtils.isEmpty reports the list empty, null is returned before any
        // indexing. Example: no entry matches fId and mindex is 2. With a list of size 2, 2 is not
        // below 2, so entry 0 is used; with size 3, entry 2 is used.
        if (CollectionUtils.isEmpty(item.movieClassList)) return null
        return item.movieClassList.firstOrNull {
            it.fId == item.fId
        } ?: if (item.movieClassList.size > item.mindex) {
            item.movieClassList[item.mindex]
        } else {
            item.movieClassList[0]
        }
    }

    private class RoomListHolder(
        private val adapter: RoomListAdapter,
        private val itemBinding: RoomListItemBinding
    ) : BaseViewHolder<RoomListBean, RoomListItemBinding>(itemBinding) {

        var item: RoomListBean? = null

        init {
            itemView.setOnClickListener(RoomListClickListener(this))
            itemView.setOnLongClickListener(RoomListLongClickListener(this))
        }

        override fun bind(position: Int, data: RoomListBean) {
            item = data
            itemBinding.setRoomList(data)
        }

        private class RoomListClickListener(
            private val holder: RoomListHolder
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                val item: RoomListBean = holder.item ?: return
                // Rooms that TextFormatter.isEmpty finds without a groupId stop here with a toast
                // saying the room cannot be joined, so onItemClick only sees rooms that have one.
                if (TextFormatter.isEmpty(item.groupId)) {
                    AppInitializer.showToast("该房间无法加入！")
                    return
                }
                holder.adapter.onItemClick?.invoke(item)
            }
        }

        private class RoomListLongClickListener(
            private val holder: RoomListHolder
        ) : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val item: RoomListBean = holder.item ?: return true
                // The callback runs before the VIP and admin steps. It receives adapterPosition,
                // which is RecyclerView.NO_POSITION (-1) while the row has no current position.
                holder.adapter.onItemLongClick?.invoke(holder.adapterPosition, item)
                // A VIP user gets nothing stored when findMovieClass returns null, for example
                // when the room's movie class list is empty.
                if (UserManager.get().isVip) {
                    val movieClass: RoomInfoBean.MovieClass? = holder.adapter.findMovieClass(item)
                    if (movieClass != null) {
                        StatusBarUtils.put("resource", movieClass.resource)
                    }
                }
                // Admins additionally have the room password passed to showToast.
                if (UserManager.get().isAdmin) {
                    AppInitializer.showToast("房间密码:${item.pwd}")
                }
                return true
            }
        }

    }

}
