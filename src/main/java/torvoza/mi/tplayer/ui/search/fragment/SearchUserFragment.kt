/*
 * Shows user search results in a two-column grid with pull-to-refresh and load-more. Tapping a
 * user opens their profile, and follow actions go through the presenter. Hilt injects the
 * UserListPresenter that createPresenter returns. loadData forwards the keyword with the page
 * index and size, and results come back through showUsers into the refresh layout. Loading starts
 * with autoRefresh on the first fragmentShow, or when search gets a new keyword once the views
 * exist.
 */
package torvoza.mi.tplayer.ui.search.fragment

import androidx.recyclerview.widget.GridLayoutManager
import app.binding2.RefreshBinding
import app.decoration.GridSpacingItemDecoration
import app.inject.search.fragment.HiltSearchUserFragment
import app.presenter.UserListPresenter
import app.ui.adapter.UserAdapter
import app.util.toDimensionPixels
import android.view.View
import com.common.data.bean.UserBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.user.UserInfoActivity

@AndroidEntryPoint
class SearchUserFragment : HiltSearchUserFragment<RefreshBinding, UserListPresenter>(), UserListPresenter.UserListView {
    @Inject
    lateinit var presenter: UserListPresenter

    /**
     * Current search term; passing the same value to search again causes no reload.
     */
    private var keyword: String = ""

    private val adapter by lazy {
        UserAdapter().apply {
            clickListener = { dealUserClick(it) }
            attentionListener = { followUser(it) }
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.refresh_view
    }

    override fun showUsers(list: List<UserBean>?) {
        binding.refreshLayout.setOrAddList(list)
    }

    override fun fragmentShow(isFirst: Boolean) {
        if (isFirst) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initViews(v: View?) {
        // loadData serves both refresh and load-more, so only the page model tells the presenter
        // which page to fetch.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.recyclerView.apply {
            layoutManager =
                GridLayoutManager(this@SearchUserFragment.context, 2)
            // Padding on the left and right sides only keeps the two columns off the screen edges
            // without adding space above or below the list.
            setPadding(
                R.dimen.margin_x8.toDimensionPixels,
                0,
                R.dimen.margin_x8.toDimensionPixels,
                0
            )
            // The first argument matches the grid's span count of 2; the remaining spacing values
            // all use the same margin_x8 dimension.
            addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    R.dimen.margin_x8.toDimensionPixels,
                    R.dimen.margin_x8.toDimensionPixels,
                    R.dimen.margin_x8.toDimensionPixels
                )
            )
        }
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun loadData(pageModel: PageModel) {
        presenter.searchUsers(keyword, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun refreshView() {
        binding.refreshLayout.adapter?.notifyDataSetChanged()
    }

    override fun search(searchKey: String) {
        if (keyword == searchKey) {
            return
        }
        keyword = searchKey
        // Until isInit is true the new keyword is only stored, and the first fragmentShow refresh
        // picks it up.
        if (isInit) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun createPresenter(): UserListPresenter {
        return presenter
    }

    private fun dealUserClick(user: UserBean) {
        // context!! needs the fragment to be attached when the click arrives.
        UserInfoActivity.start(context!!, user.userId)
    }

    private fun followUser(user: UserBean) {
        // The presenter gets the user's id together with the attention value the list currently
        // holds for that user.
        presenter.setFollow(user.userId, user.attention)
    }
}
