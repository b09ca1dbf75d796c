/*
 * Shows a paged, refreshable list of rooms filtered by a search keyword and fixed filter values,
 * and lets the user join, delete or report a room. The refresh layout calls loadData for both
 * refresh and load-more. loadData remembers the page and asks the presenter for filtered rooms;
 * results come back through loadHomeDataSuccess, refreshView, onRoomJoined and onRoomDeleted.
 * search replaces the keyword and refreshes once views exist. Tapping a room opens a password
 * dialog or a confirmation prompt before joinRoom is called, and a long press offers delete to VIP
 * users and report to everyone else.
 */
package torvoza.mi.tplayer.ui.search.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RefreshBinding
import app.ui.adapter.RoomListAdapter
import app.inject.search.fragment.HiltSearchRoomFragment
import com.common.data.bean.RoomListBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.decoration.PaddingItemDecoration
import app.chat.UserManager
import app.presenter.RoomListPresenter
import app.util.DisplayUtils
import app.util.TextFormatter
import torvoza.mi.tplayer.ui.dialog.InputPasswordDialog
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.player.WjPlayerActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class SearchRoomFragment : HiltSearchRoomFragment<RefreshBinding, RoomListPresenter>(), RoomListPresenter.RoomListView {

    /**
     * These filter fields are never reassigned in this class, so every request sends these
     * starting values alongside the keyword.
     */
    private var sortOrder = 0
    private var categoryId = 0

    @Inject
    lateinit var presenter: RoomListPresenter
    private var lastPageModel: PageModel? = null
    private var searchKeyword = ""
    private var roomType = 2
    private var filterLevel = 99
    private var filterTag = ""

    /**
     * Routes taps to dealItemClick, and long presses with the row index to dealItemLongClick.
     */
    private val adapter by lazy {
        RoomListAdapter().apply {
            onItemClick = ::dealItemClick
            onItemLongClick = ::dealItemLongClick
        }
    }

    override fun onRoomJoined() {
        // Opens the player activity once the presenter reports a join through the view interface.
        WjPlayerActivity.start(activity!!)
    }

    /**
     * Receives the index that dealItemLongClick passed to deleteRoom, so the row the user pressed
     * is removed.
     */
    override fun onRoomDeleted(index: Int) {
        adapter.removeItem(index)
    }

    // Layout containing the refresh list
    override fun getBindingLayoutId(): Int {
        return 2131493165
    }

    override fun fragmentShow(isFirst: Boolean) {
        if(isFirst){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initViews(view: View?) {
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.recyclerView.layoutManager =  LinearLayoutManager(context)
        // The second padding argument is 0, while the other three use the same dimension.
        binding.refreshLayout.recyclerView.addItemDecoration(
            PaddingItemDecoration(
                DisplayUtils.getDimensionPixels(2131165346),
                0,
                DisplayUtils.getDimensionPixels(2131165346),
                DisplayUtils.getDimensionPixels(2131165346))
        )
        binding.refreshLayout.adapter = adapter
    }

    override fun loadData(pageModel: PageModel) {
        lastPageModel = pageModel
        // The argument order must match the presenter's signature: page index, page size, room
        // type, sort order, keyword, category, level, tag.
        presenter.loadFilteredRooms(pageModel.pageIndex,pageModel.pageSize, roomType, sortOrder, searchKeyword, categoryId, filterLevel, filterTag)
    }

    override fun loadHomeDataSuccess(result: List<RoomListBean>?) {
        binding.refreshLayout.setOrAddList(result)
    }

    override fun refreshView() {
        binding.refreshLayout.adapter?.notifyDataSetChanged()
    }

    /**
     * Repeating the current keyword does nothing. A new keyword refreshes at once if views are
     * initialized; otherwise it is picked up by the first fragmentShow refresh.
     */
    override fun search(searchKey: String) {
        if(searchKeyword == searchKey){
            return
        }
        this.searchKeyword = searchKey
        if(isInit){
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun createPresenter() = presenter

    private fun dealItemClick(bean: RoomListBean) {

        // A non-empty pwd sends the user to a password dialog, whose callback passes the typed
        // text as it to joinRoom. Otherwise a confirmation prompt naming the room id is shown, and
        // joinRoom receives bean.pwd unchanged.
        if(TextFormatter.isNotEmpty(bean.pwd)) {
            InputPasswordDialog(this.getContext()!!){
                presenter.joinRoom(bean.roomId.toString(),it)
            }.show()
        } else {
            val dialog = DialogCreator.createTipDialog(getContext(), "确定要加入房间号为 "+bean.roomId+" 的房间吗？")
            dialog.setConfirmButton("确定") { dialog: PromptDialog ->
                presenter.joinRoom(bean.roomId.toString(),bean.pwd)
                // The dialog closes right after the join request is sent; the outcome arrives
                // later through onRoomJoined.
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    private fun dealItemLongClick(index: Int, bean: RoomListBean) {
        // VIP status decides the action: VIP users get a delete prompt and everyone else a report
        // prompt, and both prompts name the room by roomName.
        if (UserManager.get().isVip) {
            val dialog = DialogCreator.createTipDialog(getContext(), "确定要删除房间号为 " + bean.roomName + " 的房间吗？")
            dialog.setConfirmButton("删除") { dialog: PromptDialog ->
                presenter.deleteRoom(index, bean.roomId);
                dialog.dismiss()
            }
            dialog.show()
        } else {
            val dialog = DialogCreator.createTipDialog(getContext(), "确定要举报房间号为 " + bean.roomName + " 的房间吗？")
            dialog.setConfirmButton("举报") { dialog: PromptDialog ->
                presenter.reportRoom(bean.roomId);
                dialog.dismiss()
            }
            dialog.show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
