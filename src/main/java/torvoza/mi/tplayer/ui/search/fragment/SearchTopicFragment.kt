/*
 * Shows topic search results for a keyword in a refreshable vertical list and opens a topic's page
 * on tap. Hilt injects the TopicPresenter that createPresenter returns. loadData asks it for a
 * page of topics, and results come back through showTopics into the refresh layout. Loading starts
 * with autoRefresh on the first fragmentShow, or when search gets a new keyword after the views
 * exist. loadData is the refresh listener registered in initViews.
 */
package torvoza.mi.tplayer.ui.search.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.RefreshBinding
import app.decoration.PaddingItemDecoration
import app.inject.search.fragment.HiltSearchTopicFragment
import app.presenter.TopicPresenter
import app.ui.adapter.TopicAdapter
import app.util.toDimensionPixels
import com.common.data.bean.TopicBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dynamic.DynamicTopicActivity

@AndroidEntryPoint
class SearchTopicFragment : HiltSearchTopicFragment<RefreshBinding, TopicPresenter>(), TopicPresenter.TopicView {
    @Inject
    lateinit var presenter: TopicPresenter

    /**
     * Last keyword given to search; every topic request uses it, and search ignores a keyword
     * equal to it.
     */
    private var keyword: String = ""

    private val adapter by lazy {
        TopicAdapter().apply {
            clickListener = { dealTopicClick(it) }
        }
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.refresh_view
    }

    override fun showTopics(list: MutableList<TopicBean>?) {
        binding.refreshLayout.setOrAddList(list)
    }

    override fun fragmentShow(isFirst: Boolean) {
        if (isFirst) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun initViews(v: View?) {
        // refresh listener only, no load-more listener
        binding.refreshLayout.setListeners(::loadData, null)
        binding.refreshLayout.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(this@SearchTopicFragment.context)
            addItemDecoration(
                PaddingItemDecoration(
                    R.dimen.margin_x16.toDimensionPixels, R.dimen.margin_x16.toDimensionPixels
                )
            )
        }
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun createPresenter(): TopicPresenter {
        return presenter
    }

    override fun loadData(pageModel: PageModel) {
        // The page index comes from the refresh layout, but the page size is fixed at 10 topics
        // per request.
        presenter.loadTopics(keyword, pageModel.pageIndex, 10)
    }

    override fun refreshView() {
        binding.refreshLayout.adapter?.notifyDataSetChanged()
    }

    override fun search(searchKey: String) {
        if (keyword == searchKey) {
            return
        }
        keyword = searchKey
        // Before the views are ready the keyword is only stored, and the first fragmentShow
        // refresh then loads with it.
        if (isInit) {
            binding.refreshLayout.autoRefresh()
        }
    }

    private fun dealTopicClick(topic: TopicBean) {
        // context!! needs the fragment to be attached when the click arrives.
        DynamicTopicActivity.start(context!!, topic.topicName)
    }
}
