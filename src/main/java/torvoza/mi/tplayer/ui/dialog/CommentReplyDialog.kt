/*
 * Shows the replies to one comment in a bottom sheet three quarters of the screen tall, and keeps
 * that comment's reply count and preview list in step with what happens in the list. Pages of
 * replies are requested from the presenter through the refresh layout's listeners and arrive in
 * showCommentList. Likes, deletions and new replies go out through the presenter, which answers
 * through the CommentView callbacks. The presenter is attached in onCreate, before onCreateDialog
 * starts any loading, and detached in onDestroy.
 */
package torvoza.mi.tplayer.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.decoration.PaddingItemDecoration
import app.presenter.CommentPresenter
import app.util.CollectionUtils
import app.util.DisplayUtils
import app.binding2.CommItemBinding
import app.inject.dialog.CommentReplyDialogHiltBase
import com.common.data.bean.CommBean
import com.common.data.bean.common.PageModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.adapter.DynamicCommentAdapter
import torvoza.mi.tplayer.utils.DialogCreator

/**
 * Content comes from commBean, which must be assigned before the dialog is created because
 * onCreateDialog reads it straight away. It is kept in the saved state for a recreated dialog.
 */
@AndroidEntryPoint
class CommentReplyDialog : CommentReplyDialogHiltBase(), CommentPresenter.CommentView {

    /**
     * Its results come back through the CommentView methods below.
     */
    @Inject
    lateinit var presenter: CommentPresenter

    /**
     * At most one progress dialog is held; showProgress dismisses any earlier one before replacing
     * it.
     */
    private var loadingDialog: Dialog? = null

    lateinit var commBean: CommBean

    /**
     * Row actions only forward to the presenter; the list changes later, when onCommentDeleted or
     * onCommentPublished is called back.
     */
    private val adapter by lazy {
        DynamicCommentAdapter().apply {
            likeCallback = {
                dealPraise(it)
            }
            deleteCallback = { index, commBean ->
                dealDel(index, commBean)
            }
        }
    }
    /**
     * Inflated without a parent so that onCreateDialog can make it the dialog's content.
     */
    private val binding by lazy {
        CommItemBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private fun dealDel(index: Int, commBean: CommBean) {
        // The index travels with the request and returns as the position in onCommentDeleted,
        // which picks the row to drop.
        presenter.deleteComment(commBean.ccId, index)
    }

    override fun onCommentDeleted(position: Int) {
        // The row is read before removal so its ccId can still be matched against the preview
        // list.
        val removed = adapter.items[position] as CommBean
        adapter.removeItem(position)
        commBean.apply {
            // Clamped so a count that is already 0 stays 0 instead of going negative.
            replyCount = max(replyCount - 1, 0)
            if (CollectionUtils.isEmpty(replyList)) {
                replyList = ArrayList()
            }
            replyList.removeAll { it.ccId == removed.ccId }
            // No replies left means an empty preview. If the preview lost its only entry while the
            // adapter still holds rows, the new first row takes its place. For example, a count
            // going from 3 to 2 leaves 2 rows, and row 0 fills the preview.
            if (replyCount == 0)
                replyList.clear()
            else if (replyList.isEmpty() && adapter.items.isNotEmpty())
                replyList.add(0, adapter.items[0] as CommBean)
        }.notifyChange()
    }

    private fun dealPraise(commBean: CommBean) {
        presenter.submitReaction(commBean.cId, commBean.ccId, commBean.userId, commBean.isLike)
    }

    override fun onCommentPublished(position: Int, commBean: CommBean) {
        // Position -1 marks a new reply from the label at the bottom. Any other position replaces
        // that row.
        if (position != -1)
            adapter.setItem(position, commBean)
        else {
            adapter.addFooter(commBean.replyList[0])
            binding.refreshLayout.emptyLayout.visibility = View.GONE
            binding.refreshLayout.recyclerView.scrollToPosition(0)
            // The parameter shadows the field, so this refreshes the views bound to the dialog's
            // own comment.
            this.commBean.notifyChange()
        }
    }

    override fun hideProgress() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun showProgress(msg: String?) {
        loadingDialog?.dismiss()
        loadingDialog = DialogCreator.createLoadingDialog(context, msg)
    }

    override fun showMsg(message: String?) {

    }

    override fun showCommentList(data: List<CommBean>?) {
        binding.refreshLayout.setOrAddList(data)
    }

    private fun loadData(model: PageModel) {
        // Both refresh and load-more use this, with the page index and size taken from the
        // PageModel.
        presenter.loadReplyList(commBean.ccId, model.pageIndex, model.pageSize)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the system recreates gets its comment back from the saved state.
        savedInstanceState?.let { commBean = it.getSerializable("commBean") as CommBean }
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
        presenter.attachView(this, this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The content is set first because the bottom-sheet parent used just below exists only
        // once the root is attached.
        dialog.setContentView(binding.root)
        binding.setBean(commBean)

        val parent: ViewGroup = binding.root.parent as ViewGroup
        val behavior = BottomSheetBehavior.from(parent)
        // Integer division runs first. On a 2400 px screen, 2400 / 4 * 3 = 1800; on 2401 px, it
        // also gives 1800.
        behavior.setPeekHeight(DisplayUtils.getScreenHeight() / 4 * 3)
        // With hiding turned off, a swipe down cannot dismiss the sheet.
        behavior.setHideable(false)
        val params = parent.layoutParams
        params.height = DisplayUtils.getScreenHeight() / 4 * 3
        parent.layoutParams = params

        binding.refreshLayout.setListeners(::loadData, ::loadData)
        with(binding.refreshLayout) {
            recyclerView.layoutManager = LinearLayoutManager(this@CommentReplyDialog.context)
            recyclerView.addItemDecoration(
                    PaddingItemDecoration(
                            left = DisplayUtils.getDimensionPixels(R.dimen.padding1),
                            top = DisplayUtils.getDimensionPixels(R.dimen.padding3),
                            right = DisplayUtils.getDimensionPixels(R.dimen.padding_item),
                            bottom = DisplayUtils.getDimensionPixels(R.dimen.padding_item)
                    )
            )
            setAdapter(this@CommentReplyDialog.adapter)
            // The loading state stays shown until the first page reaches showCommentList.
            showLoadingState()
        }

        binding.labelView.apply {
            text = "回复${commBean.nickname}"
            setOnClickListener {
                val editCommentDialog = EditCommentDialog()
                editCommentDialog.setReplyTo(commBean.nickname)
                // Position -1 sends the result down the append branch of onCommentPublished.
                editCommentDialog.setOnSubmitListener { pair ->
                    presenter.publishComment(-1, commBean, pair)
                }
                editCommentDialog.show(childFragmentManager, "EditCommentDialog")
            }
        }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putSerializable("commBean", commBean)
    }

    override fun onDestroy() {
        // The progress dialog is dismissed before the view is detached so a callback cannot reach a
        // torn-down dialog.
        hideProgress()
        // Detached only after the progress dialog is gone.
        presenter.detachView()
        super.onDestroy()
    }
}
