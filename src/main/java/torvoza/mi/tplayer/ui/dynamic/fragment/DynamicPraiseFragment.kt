/*
 * Lists the praises for an id taken from the arguments in a paged, refreshable recycler view,
 * loading the pages through the injected PraisePresenter. Pages from the presenter arrive through
 * showPraises. addPraise and removeOwnPraise change the list directly for the current user,
 * without a reload. The current user is read from UserManager once and then kept.
 */
package torvoza.mi.tplayer.ui.dynamic.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.data.bean.PraiseBean
import com.common.data.bean.UserBean
import com.common.data.bean.common.PageModel

import app.presenter.PraisePresenter
import app.util.DisplayUtils
import app.binding2.RefreshBinding
import app.decoration.PaddingItemDecoration
import app.chat.UserManager
import app.inject.dynamic2.DynamicPraiseHiltBase
import app.ui.adapter.PraiseAdapter

import dagger.hilt.android.AndroidEntryPoint

import torvoza.mi.tplayer.R

import javax.inject.Inject

@AndroidEntryPoint
class DynamicPraiseFragment : DynamicPraiseHiltBase<RefreshBinding, PraisePresenter>(), PraisePresenter.PraiseView2 {

    @Inject lateinit var praisePresenter: PraisePresenter

    private val adapterLazy = lazy {
        PraiseAdapter()
    }

    // Id passed in the fragment arguments, -1 when absent
    private val commentIdLazy = lazy {
        arguments?.getInt("id") ?: -1
    }

    /**
     * Read on first use and then kept, so later changes to the user in UserManager are not seen
     * here.
     */
    private val userLazy = lazy { UserManager.get().user }

    /**
     * Builds a praise row from the kept user's profile so the list shows it at once, then hides
     * the empty view because the list is no longer empty.
     */
    fun addPraise() {
        val bean = PraiseBean().apply {
            userId = user.userId
            // Unix time in seconds
            createTime = System.currentTimeMillis() / 1000
            nickname = user.nickname
            age = user.age
            lv = user.lv
            vip_mode = user.vip_mode
            headImg = user.headImg
        }
        adapter.addItem(bean)
        binding.refreshLayout.emptyLayout.visibility = View.GONE
    }

    override fun showPraises(praiseBeans: List<PraiseBean>?) {
        binding.refreshLayout.setOrAddList(praiseBeans)
    }

    override fun fragmentShow(isFirst: Boolean) {
        // Only the first show puts up the loading state.
        if (isFirst)
            binding.refreshLayout.showLoadingState()
    }

    override fun initViews(view: View?) {
        binding.refreshLayout.recyclerView.addItemDecoration(
            PaddingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.dp_18),
                DisplayUtils.getDimensionPixels(R.dimen.dp_23),
                DisplayUtils.getDimensionPixels(R.dimen.dp_14),
                DisplayUtils.getDimensionPixels(R.dimen.dp_14),
            )
        )
        binding.refreshLayout.recyclerView.layoutManager = LinearLayoutManager(context)

        // Refresh and load-more share loadData; only the PageModel differs.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun loadData(pageModel: PageModel) {
        praisePresenter.loadPraises(commentId, pageModel.pageIndex, pageModel.pageSize)
    }

    /**
     * Returns the injected presenter, so the base class and loadData use the same instance.
     */
    override fun createPresenter(): PraisePresenter {
        return praisePresenter
    }

    override fun refreshView() {
        binding.refreshLayout.refreshOrScrollToTop()
    }

    // Removes the first praise made by the current user
    fun removeOwnPraise() {
        // A null items list removes nothing, and rows that are not PraiseBean are skipped. The
        // return ends the whole function after the first match, so exactly one row goes and the
        // loop never walks indices that have shifted.
        adapter.items?.forEachIndexed { index, adapterItem ->
            if (adapterItem is PraiseBean && adapterItem.userId == user.userId) {
                adapter.removeItem(index)
                return
            }
        }
    }

    override fun getBindingLayoutId(): Int = R.layout.refresh_view

    /**
     * Delegated to the lazy, so the adapter is created when first used.
     */
    val adapter: PraiseAdapter by adapterLazy

    val commentId: Int get() = commentIdLazy.value

    val user: UserBean get() = userLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
