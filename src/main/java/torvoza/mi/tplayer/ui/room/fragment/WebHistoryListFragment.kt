/*
 * Shows the web history records stored in the local database in a refreshable list, with no
 * presenter. loadData reads every row from roomDao on an IO thread and hands the list to the
 * refresh layout, or null on error. Tapping an item opens MovieWebActivity with its url.
 * Long-pressing asks for confirmation, then removes the item from the adapter at once and deletes
 * its row in the background. Both database jobs are added to mCompositeSubscription.
 */
package torvoza.mi.tplayer.ui.room.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.common.data.bean.WebHistoryBean
import com.common.data.bean.common.PageModel

import app.binding2.RefreshBinding
import app.ui.adapter.WebHistoryAdapter
import ui.base.BaseView
import ui.base.Presenter
import ui.base2.BaseBindingFragment
import app.inject.room.fragment.DismissPromptListener
import app.decoration.PaddingItemDecoration
import app.chat.DatabaseHolder
import app.net.rx.ThreadTransformers
import app.util.DisplayUtils

import io.reactivex.Single

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.room.MovieWebActivity
import torvoza.mi.tplayer.utils.DialogCreator

class WebHistoryListFragment : BaseBindingFragment<RefreshBinding, Presenter<BaseView>>() {
    override fun getBindingLayoutId(): Int = R.layout.refresh_view
    override fun fragmentShow(first: Boolean) {
        // The loading state is shown only the first time the fragment becomes visible.
        if (first) viewBinding.refreshLayout.showLoadingState()
    }

    private val viewBinding get() = binding as RefreshBinding

    override fun initViews(rootView: View?) {
        viewBinding.refreshLayout.recyclerView.addItemDecoration(
            PaddingItemDecoration(
                DisplayUtils.getDimensionPixels(R.dimen.spacing_a),
                DisplayUtils.getDimensionPixels(R.dimen.spacing_a),
                DisplayUtils.getDimensionPixels(R.dimen.spacing_a),
                DisplayUtils.getDimensionPixels(R.dimen.spacing_a)
            )
        )
        // loadData is registered as the refresh callback, so a pull to refresh reloads the whole
        // table.
        viewBinding.refreshLayout.setListeners(::loadData, null)
        val recyclerView = viewBinding.refreshLayout.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        val viewHolderProvider = WebHistoryAdapter()
        viewHolderProvider.onItemClick = { bean -> MovieWebActivity.start(context!!, bean.url) }
        viewHolderProvider.onItemLongClick = { position, bean ->
            val promptDialog = DialogCreator.createTipDialog(context, "是否删除该记录")
            promptDialog.setRightButton("我不", DismissPromptListener)
            promptDialog.setLeftButton("删除", object : PromptDialog.ButtonCallback {
                override fun onClick2(dialog: PromptDialog) {
                    // The adapter row is removed before the database delete finishes, so the list
                    // updates without a reload; the delete's outcome is not observed.
                    viewHolderProvider.removeItem(position)
                    deleteHistory(bean)
                    dialog.dismiss()
                }

            })
            promptDialog.show()
        }
        viewBinding.refreshLayout.setAdapter(viewHolderProvider)
    }

    // Removes the record from the local database off the main thread
    private fun deleteHistory(bean: WebHistoryBean) {
        val disposable = Single.just(bean)
            .map {
                DatabaseHolder.getInstance().roomDao.delete(it)
                it
            }
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe()
        // Keeping the disposable in the fragment's collection ties the background delete to the
        // fragment's subscriptions.
        mCompositeSubscription.add(disposable)
    }

    override fun loadData(pageModel: PageModel) {
        super.loadData(pageModel)
        // The empty string only starts the chain; map ignores it and runs getAll on the IO thread.
        // The pageModel does not limit the query, so each load returns every stored record.
        val disposable = Single.just("")
            .map {
                DatabaseHolder.getInstance().roomDao.getAll()
            }
            .compose(ThreadTransformers.singleIoThenMain())
            .subscribe({ list ->
                viewBinding.refreshLayout.setOrAddList(list)
            }, { viewBinding.refreshLayout.setOrAddList(null) })
        mCompositeSubscription.add(disposable)
    }

    /**
     * Returning null leaves the fragment without a presenter; all its data comes straight from the
     * database.
     */
    override fun createPresenter(): Nothing? {
        return null
    }
}
