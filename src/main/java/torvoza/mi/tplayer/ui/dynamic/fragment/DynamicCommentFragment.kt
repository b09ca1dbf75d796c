/*
 * Shows a paged list of comments in a refreshable recycler view and lets the user like, delete,
 * reply to, or open the replies of each one. The adapter's callbacks lead to calls on the injected
 * CommentPresenter or to dialogs. The presenter answers through the CommentView callbacks, which
 * change the adapter by row position. Refresh and load-more both go through loadData, which asks
 * for a page of the list for the id taken from the arguments.
 */
package torvoza.mi.tplayer.ui.dynamic.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.data.bean.CommBean
import com.common.data.bean.common.PageModel

import app.presenter.CommentPresenter
import app.util.DisplayUtils
import app.binding2.RefreshBinding
import app.decoration.PaddingItemDecoration
import app.inject.dynamic2.DynamicCommentHiltBase

import dagger.hilt.android.AndroidEntryPoint

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.adapter.DynamicCommentAdapter
import torvoza.mi.tplayer.ui.dialog.CommentReplyDialog
import torvoza.mi.tplayer.ui.dialog.EditCommentDialog

import javax.inject.Inject

@AndroidEntryPoint
class DynamicCommentFragment : DynamicCommentHiltBase<RefreshBinding, CommentPresenter>(), CommentPresenter.CommentView {

    @Inject lateinit var praisePresenter: CommentPresenter

    // Id passed in the fragment arguments, -1 when absent
    private val commentIdLazy = lazy {
        arguments?.getInt("id") ?: -1
    }

    /**
     * Built on first access, which is normally initViews handing it to the refresh layout; each
     * adapter callback is tied to a method of this fragment.
     */
    private val adapterLazy = lazy {
        val adapter = DynamicCommentAdapter()
        adapter.likeCallback = ::dealPraise
        adapter.deleteCallback = ::dealDel
        adapter.replyCallback = ::replyComment
        adapter.secondaryClickCallback = ::dealReplyLayout
        adapter
    }

    private fun dealPraise(commBean: CommBean) {
        // Sends the comment's ids, its author id and its current isLike flag, so the presenter
        // decides whether this is a like or an unlike.
        praisePresenter.submitReaction(commBean.cId, commBean.ccId, commBean.userId, commBean.isLike)
    }

    private fun dealReplyLayout(i: Int, commBean: CommBean) {
        val dialog = CommentReplyDialog()
        dialog.commBean = commBean
        dialog.show(childFragmentManager, "CommentReplyDialog")
    }

    /**
     * i is the row position that dealDel passed to deleteComment, so this removes the row the user
     * acted on.
     */
    override fun onCommentDeleted(i: Int) {
        adapter.removeItem(i)
    }

    private fun replyComment(i: Int, commBean: CommBean) {
        val dialog = EditCommentDialog()
        dialog.setReplyTo(commBean.nickname)
        // The listener captures i and commBean, so the published reply can be written back to that
        // same row through onCommentPublished.
        dialog.setOnSubmitListener { praisePresenter.publishComment(i, commBean, it) }
        dialog.show(childFragmentManager, "EditCommentDialog")
    }

    override fun onCommentPublished(i: Int, commBean: CommBean) {
        adapter.setItem(i, commBean)
    }

    override fun fragmentShow(isFirst: Boolean) {
        // Only the first show puts up the loading state; later shows keep whatever list is already
        // on screen.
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
        // Both listener slots use loadData, so refresh and load-more differ only in the PageModel
        // they pass.
        binding.refreshLayout.setListeners(::loadData, ::loadData)
        binding.refreshLayout.setAdapter(adapter)
    }

    override fun showCommentList(commBeans: List<CommBean>?) {
        binding.refreshLayout.setOrAddList(commBeans)
    }

    override fun loadData(pageModel: PageModel) {
        praisePresenter.loadCommentList(commentId, pageModel.pageIndex, pageModel.pageSize)
    }

    override fun refreshView() {
        binding.refreshLayout.refreshOrScrollToTop()
    }

    /**
     * A comment posted locally is added without a reload; the empty view is hidden because the
     * list now has at least one item.
     */
    fun addComment(commBean: CommBean) {
        adapter.addFooter(commBean)
        binding.refreshLayout.emptyLayout.visibility = View.GONE
        binding.refreshLayout.recyclerView.scrollToPosition(0)
    }

    /**
     * Returns the injected instance, so the base class and this fragment's own calls share one
     * presenter.
     */
    override fun createPresenter(): CommentPresenter {
        return praisePresenter
    }

    private fun dealDel(i: Int, commBean: CommBean) {
        praisePresenter.deleteComment(commBean.ccId, i)
    }

    override fun getBindingLayoutId(): Int = R.layout.refresh_view
    /**
     * The getters read the lazies, so the adapter and the argument id are only built when first
     * used, after the arguments have been set.
     */
    val adapter: DynamicCommentAdapter
        get() = adapterLazy.value
    val commentId: Int
        get() = commentIdLazy.value

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
