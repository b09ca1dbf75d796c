/*
 * Shows the home room list and lets the user filter, join, delete or report rooms through the
 * injected RoomListPresenter. The refresh layout calls loadData for both refresh and paging.
 * loadData sends the current filter fields to the presenter, which answers through
 * loadHomeDataSuccess, onRoomJoined and onRoomDeleted. The filter fields are shared state:
 * initViews sets their start values, and a tag click rewrites them in applyFilter and triggers a
 * refresh, so the next loadData reads them.
 */
package torvoza.mi.tplayer.ui.home.fragment

import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.PaddingItemDecoration
import app.presenter.RoomListPresenter
import app.chat.UserManager
import app.util.ActivityUtils
import app.util.Analytics
import app.util.DisplayUtils
import app.util.StatusBarUtils
import app.util.TextFormatter
import com.common.data.bean.RoomListBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import app.binding2.SettingsListBinding
import app.ui.adapter.RoomListAdapter
import app.inject.home.fragment.HomeRoomHiltBase
import torvoza.mi.tplayer.ui.dialog.InputPasswordDialog
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.dialog.SelectAppDialog
import torvoza.mi.tplayer.ui.player.WjPlayerActivity
import torvoza.mi.tplayer.ui.room.RoomSettingActivity
import torvoza.mi.tplayer.ui.search.SearchActivity
import torvoza.mi.tplayer.utils.DialogCreator

//房间
@AndroidEntryPoint
class HomeRoomFragment : HomeRoomHiltBase<SettingsListBinding, RoomListPresenter>(), RoomListPresenter.RoomListView {

    /**
     * Created on first use; taps go to dealItemClick and long presses to dealItemLongClick, so all
     * room dialogs are opened by this fragment.
     */
    private val adapter: RoomListAdapter by lazy {
        RoomListAdapter().apply {
            onItemClick = ::dealItemClick
            onItemLongClick = ::dealItemLongClick
        }
    }

    private var minRank = 0
    private var minLevel = 0
    private var maxLevel = 99
    /**
     * An empty value means no gender restriction; applyFilter sets a single gender only when
     * exactly one gender tag is checked.
     */
    private var genderFilter = ""
    /**
     * Set to 0 when the Open tag is checked, otherwise to 1 with the badge or 2 without it, and
     * passed to loadHomeRooms as is.
     */
    private var openFilter = 2
    private var lastPageModel: PageModel? = null

    @Inject
    lateinit var presenter: RoomListPresenter

    /**
     * VIP users get a delete confirmation and everyone else gets a report confirmation; the
     * request runs only when the left button is pressed. Delete passes the adapter position so
     * that onRoomDeleted can remove the same row.
     */
    private fun dealItemLongClick(position: Int, bean: RoomListBean) {
        val userManager = UserManager.get()
        if (userManager.isVip) {
            val promptDialog = DialogCreator.createTipDialog(
                getContext(),
                "确定要删除房间号为 ${bean.roomId} 的房间吗？"
            )
            promptDialog.setLeftButton("删除") { dialog ->
                presenter.deleteRoom(position, bean.roomId)
                dialog.dismiss()
            }
            promptDialog.show()
        } else {
            val promptDialog = DialogCreator.createTipDialog(
                getContext(),
                "确定要举报房间号为 ${bean.roomId} 的房间吗？"
            )
            promptDialog.setLeftButton("举报") { dialog ->
                presenter.reportRoom(bean.roomId)
                dialog.dismiss()
            }
            promptDialog.show()
        }
    }

    /**
     * openFilter depends on binding.showBadge, so this must run after the badge is set; callers
     * then override openFilter or genderFilter for the checked tags.
     */
    private fun resetFilters() {
        openFilter = if (binding.showBadge) 1 else 2
        minRank = 0
        minLevel = 0
        maxLevel = 99
        genderFilter = ""
    }

    override fun onRoomJoined() {
        WjPlayerActivity.start(activity!!)
    }

    /**
     * position is the one passed to deleteRoom from dealItemLongClick.
     */
    override fun onRoomDeleted(position: Int) {
        adapter.removeItem(position)
    }

    /**
     * Only the first show starts a load; later shows keep the list as it is.
     */
    override fun fragmentShow(isFirst: Boolean) {
        if (isFirst) {
            binding.refreshLayout.refreshOrScrollToTop()
        }
    }

    override fun initViews(view: View?) {
        // Adds the status bar height to the top padding so the content starts below the status
        // bar.
        binding.root.setPadding(binding.root.paddingLeft,
            binding.root.paddingTop + StatusBarUtils.getStatusBarHeight(context),
            binding.root.paddingRight, binding.root.paddingBottom)
        // The same callback serves refresh and load-more; the PageModel it receives says which
        // page to fetch.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.refreshLayout.recyclerView.addItemDecoration(
            PaddingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.space_large),
                0,
                DisplayUtils.getDimensionPixels(R.dimen.space_large),
                DisplayUtils.getDimensionPixels(R.dimen.space_large)
            )
        )
        binding.refreshLayout.setAdapter(adapter)

        binding.titleText.setOnClickListener {
            val selectAppDialog = SelectAppDialog()
            selectAppDialog.show(childFragmentManager, "SelectAppDialog")
        }

        binding.footerText.setOnClickListener {
            ActivityUtils.startActivity(context, RoomSettingActivity::class.java)
            Analytics.logEvent("shouye_shezhi_dianji");
        }
        binding.subtitleText.setOnClickListener {
            ActivityUtils.startActivity(context, SearchActivity::class.java)
            Analytics.logEvent("shouye_sousuo_dianji");
        }

        // Keeps All exclusive: checking All unchecks the other tags, and checking any other tag
        // unchecks All. The unchecks made here call this listener again with isChecked false,
        // which it ignores. This listener only logs; the reload happens in the click listener.
        val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView == binding.bgTagAll) {
                    binding.bgTagMan.isChecked = false
                    binding.bgTagWoman.isChecked = false
                    binding.bgTagOpen.isChecked = false
                } else {
                    binding.bgTagAll.isChecked = false
                }
                val filterType = when (buttonView) {
                    binding.bgTagOpen -> "未锁"
                    binding.bgTagWoman -> "女生"
                    binding.bgTagMan -> "男生"
                    else -> "全部"
                }
                Analytics.logEventWithType("shouye_shaixuan", filterType)
            }
        }

        // CompoundButton toggles its checked state before it calls the click listener, so
        // applyFilter sees the new tag states.
        val onCheckedClickListener = View.OnClickListener { applyFilter() }

        // The badge is set first, as resetFilters reads it. Users without the badge are then
        // switched to the Open tag with openFilter 0.
        binding.setShowBadge(UserManager.get().user.userId == 31)
        resetFilters()
        if (!binding.showBadge) {
            binding.bgTagOpen.isChecked = true
            binding.bgTagAll.isChecked = false
            openFilter = 0
        }

        // The listeners are attached after the starting tag states are set, so those changes log
        // no event.
        binding.bgTagAll.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.bgTagWoman.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.bgTagMan.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.bgTagOpen.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.bgTagAll.setOnClickListener(onCheckedClickListener)
        binding.bgTagOpen.setOnClickListener(onCheckedClickListener)
        binding.bgTagMan.setOnClickListener(onCheckedClickListener)
        binding.bgTagWoman.setOnClickListener(onCheckedClickListener)
    }

    /**
     * Filters are read at call time, so a filter change applies from the next load on.
     */
    override fun loadData(pageModel: PageModel) {
        lastPageModel = pageModel
        presenter.loadHomeRooms(
            pageModel.pageIndex,
            pageModel.pageSize,
            openFilter,
            minRank,
            "",
            minLevel,
            maxLevel,
            genderFilter
        )
    }

    override fun loadHomeDataSuccess(result: List<RoomListBean>?) {
        // result may be null; setOrAddList decides whether to replace the list or append to it.
        binding.refreshLayout.setOrAddList(result)
    }

    override fun refreshView() {
        binding.refreshLayout.refreshOrScrollToTop()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_home_room
    }

    override fun createPresenter(): RoomListPresenter {
        return presenter
    }

    // Falls back to the "all" tag when no tag is selected, then reloads with the chosen filters
    private fun applyFilter() {
        // Example: without the badge, with Woman checked and Man and Open unchecked, this gives
        // openFilter 2 and genderFilter 女. With both Woman and Man checked, genderFilter stays
        // empty because neither gender applies alone.
        if (!binding.bgTagAll.isChecked && (binding.bgTagOpen.isChecked ||
                    binding.bgTagWoman.isChecked || binding.bgTagMan.isChecked)
        ) {
            resetFilters()
            openFilter = when {
                binding.bgTagOpen.isChecked -> 0
                !binding.showBadge -> 2
                else -> 1
            }
            genderFilter = when {
                binding.bgTagWoman.isChecked && !binding.bgTagMan.isChecked -> "女"
                !binding.bgTagWoman.isChecked && binding.bgTagMan.isChecked -> "男"
                else -> ""
            }
            binding.refreshLayout.autoRefresh()
        } else {
            // When no tag was checked, this change fires the check listener, which logs the all
            // filter event.
            binding.bgTagAll.isChecked = true
            resetFilters()
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Rooms with a password skip the confirmation and join with the typed password. Rooms without
     * one are confirmed first and then join with bean.pwd.
     */
    private fun dealItemClick(bean: RoomListBean) {
        if (TextFormatter.isNotEmpty(bean.pwd)) {
            val inputPasswordDialog = InputPasswordDialog(context!!) { password ->
                presenter.joinRoom(bean.roomId.toString(), password)
            }
            inputPasswordDialog.show()
        } else {
            val promptDialog = DialogCreator.createTipDialog(
                getContext(),
                "确定要加入房间号为 ${bean.roomId} 的房间吗？"
            )
            promptDialog.setLeftButton("确定") { dialog ->
                presenter.joinRoom(bean.roomId.toString(), bean.pwd)
                dialog.dismiss()
            }
            promptDialog.show()
        }
    }
}
