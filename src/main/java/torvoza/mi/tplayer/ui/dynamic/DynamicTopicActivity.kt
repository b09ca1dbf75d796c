/*
 * Shows a paged list of dynamic items for one topic, which is read from the "topicName" intent
 * extra. The refresh layout calls loadData for both refresh and load-more, and loadData asks the
 * presenter for that page. The presenter answers through loadHomeDataSuccess, which passes the
 * items back to the refresh layout. Item actions from the adapter are forwarded to the presenter
 * with the item's ids, and a successful delete removes the row at the index sent earlier. The
 * title bar's right image opens PublishActivity for the same topic.
 */
package torvoza.mi.tplayer.ui.dynamic

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.data.bean.DynamicBean
import com.common.data.bean.common.PageModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.decoration.PaddingItemDecoration
import app.presenter.DynamicListPresenter
import app.util.ActivityUtils
import app.util.DisplayUtils
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.adapter.DynamicItemAdapter
import app.binding2.RefreshTitleBinding
import app.ui.adapter.DynamicActionListener

@AndroidEntryPoint
class DynamicTopicActivity : Hilt_DynamicTopicActivity<RefreshTitleBinding, DynamicListPresenter>(), DynamicListPresenter.DynamicListView, DynamicActionListener {
    @Inject
    lateinit var presenter: DynamicListPresenter

    /**
     * The adapter gets this activity as its action listener, so row actions arrive in the
     * on...Dynamic methods below; its header row is turned off.
     */
    private val adapter: DynamicItemAdapter by lazy { DynamicItemAdapter(this).also { it.setHeaderVisible(false) } }
    /**
     * A missing extra becomes an empty string, so the title shows just "#" and the presenter is
     * queried with an empty topic.
     */
    private val topicName: String by lazy { intent.getStringExtra("topicName") ?: "" }

    override fun getBindingLayoutId2(): Int = R.layout.activity_refresh_view

    override fun initViews(savedInstanceState: Bundle?) {
        initTitleBar()
        (binding as RefreshTitleBinding).titleBar.setTitleStr("#${topicName}")
        (binding as RefreshTitleBinding).titleBar.setRightImage(R.drawable.ic_publish) {
            val b = Bundle()
            b.putString("topicName", topicName)
            ActivityUtils.startActivity(this, PublishActivity::class.java, b)
        }
        (binding as RefreshTitleBinding).refreshLayout.setListeners(::loadData, ::loadData)
        val recyclerView = (binding as RefreshTitleBinding).refreshLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        (binding as RefreshTitleBinding).refreshLayout.recyclerView.addItemDecoration(PaddingItemDecoration(
            DisplayUtils.getDimensionPixels(R.dimen.y24),
            DisplayUtils.getDimensionPixels(R.dimen.y24)
        ))
        (binding as RefreshTitleBinding).refreshLayout.setAdapter(adapter)
        (binding as RefreshTitleBinding).refreshLayout.showLoadingState()
    }

    fun loadData(pageModel: PageModel) {
        presenter.loadTopicDynamics(topicName, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun providePresenter(): DynamicListPresenter = presenter

    /**
     * pos is the index that onDelDynamic passed to deleteDynamic, handed back by the presenter
     * once the delete succeeds.
     */
    override fun delDynamicSuccess(pos: Int) {
        adapter.removeItem(pos)
    }

    override fun loadHomeDataSuccess(result: List<DynamicBean>?) {
        (binding as RefreshTitleBinding).refreshLayout.setOrAddList(result)
    }

    override fun onCaseDynamic(index: Int, data: DynamicBean) {
        // Sends the item's current attention value along with the user id, so the presenter sees
        // the present follow state.
        presenter.followUser(data.userId, data.attention)
    }

    override fun onDelDynamic(index: Int, data: DynamicBean) {
        presenter.deleteDynamic(data.cId, index)
    }

    override fun onPraiseDynamic(index: Int, data: DynamicBean) {
        // The item's current isLike value goes with the ids, so the presenter sees the present
        // praise state.
        presenter.praiseDynamic(data.cId, data.userId, data.isLike)
    }

    override fun onPullTop(index: Int, data: DynamicBean, isPull: Boolean) {
        presenter.pullTop(data.cId, isPull)
    }

    override fun onReportDynamic(index: Int, data: DynamicBean) {
        presenter.reportDynamic(data.cId)
    }

    companion object {
        /** The form other screens call: DynamicTopicActivity.launcher.start(context, topicName). */
        val launcher get() = this

        fun start(context: Context, topicName: String?) {
            val b = Bundle()
            // A null topic is stored as an empty string, matching the fallback used when the
            // screen reads the extra.
            b.putString("topicName", topicName ?: "")
            ActivityUtils.startActivity(context, DynamicTopicActivity::class.java, b)
        }
    }
}
