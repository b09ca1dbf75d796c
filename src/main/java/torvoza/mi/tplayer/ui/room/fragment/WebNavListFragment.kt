/*
 * Shows a refreshable list of saved web navigation entries and lets the user open, delete or add
 * them. The presenter loads each page and calls back showWebNavList to fill the list. Tapping an
 * entry opens MovieWebActivity with that entry's url. A long press deletes the entry after a
 * prompt, and tapping the title opens a dialog that adds a new entry. After a successful add, the
 * list refreshes from the first page.
 */
package torvoza.mi.tplayer.ui.room.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding2.RefreshItemBinding
import app.decoration.PaddingItemDecoration
import app.inject.room.fragment.ClosePromptListener
import app.inject.room.fragment.HiltWebNavListFragment
import app.presenter.WebNavPresenter
import app.ui.adapter.WebNavAdapter
import app.util.DisplayUtils

import com.common.data.bean.WebNavBean
import com.common.data.bean.common.PageModel

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import torvoza.mi.tplayer.R
import torvoza.mi.tplayer.ui.dialog.AddWebNavDialog
import torvoza.mi.tplayer.ui.dialog.PromptDialog
import torvoza.mi.tplayer.ui.room.MovieWebActivity
import torvoza.mi.tplayer.utils.DialogCreator

@AndroidEntryPoint
class WebNavListFragment : HiltWebNavListFragment<RefreshItemBinding, WebNavPresenter>(), WebNavPresenter.WebNavView {

    /**
     * Hilt injects this field, and createPresenter returns the same instance, so the view
     * callbacks and the direct delete, add and load calls all use one presenter.
     */
    @Inject
    lateinit var presenter: WebNavPresenter

    /**
     * Receives each page requested through loadData and passes a null list on to the refresh
     * layout unchanged.
     */
    override fun showWebNavList(list: List<WebNavBean>?) {
        (binding as RefreshItemBinding).refreshLayout.setOrAddList(list)
    }

    override fun createPresenter(): WebNavPresenter {
        return presenter
    }

    /**
     * Because of the isFirst check, the loading state appears only on the first display, not each
     * time the fragment is shown again.
     */
    override fun fragmentShow(isFirst: Boolean) {
        if (isFirst) {
            (binding as RefreshItemBinding).refreshLayout.showLoadingState()
        }
    }

    override fun initViews(view: View?) {
        (binding as RefreshItemBinding).refreshLayout
                .recyclerView
                .addItemDecoration(PaddingItemDecoration(
                        DisplayUtils.getDimensionPixels(R.dimen.padding_10),
                        DisplayUtils.getDimensionPixels(R.dimen.padding_10),
                        DisplayUtils.getDimensionPixels(R.dimen.padding_10),
                        DisplayUtils.getDimensionPixels(R.dimen.padding_10)
                ))
        (binding as RefreshItemBinding).refreshLayout
                .recyclerView
                .setLayoutManager(LinearLayoutManager(context))
        (binding as RefreshItemBinding).refreshLayout.setListeners(::loadData, ::loadData)
        val adapter = WebNavAdapter()
        // The non-null assertion on context throws if a click arrives after the fragment is
        // detached.
        adapter.onItemClick = { item: WebNavBean ->
            MovieWebActivity.start(context!!, item.url)
        }
        // Long press asks for confirmation before removing the entry
        adapter.onItemLongClick = { position: Int, item: WebNavBean ->
            val tipDialog = DialogCreator.createTipDialog(context, "是否删除当前网址")
            tipDialog.setRightButton("我不", ClosePromptListener)
            tipDialog.setLeftButton("删除") { dialog: PromptDialog ->
                adapter.removeItem(position)
                // The row is removed from the adapter before the delete is requested, so the list
                // changes without waiting for the presenter. The position is the one captured when
                // the long press happened.
                presenter.deleteWebNav(item.id)
                dialog.dismiss()
            }
            tipDialog.show()
        }
        (binding as RefreshItemBinding).refreshLayout.setAdapter(adapter)
        (binding as RefreshItemBinding).titleText.setOnClickListener {
            // Both fields are trimmed, so surrounding whitespace never reaches addWebNav.
            AddWebNavDialog(
                    context!!
            ) { name, uri -> presenter.addWebNav(name.trim(), uri.trim()) }
                    .show()
        }
    }

    /**
     * The refresh and load-more listeners both end up here, with the page index and size taken
     * from the layout's PageModel.
     */
    override fun loadData(pageModel: PageModel) {
        presenter.loadWebNavs(pageModel.pageIndex, pageModel.pageSize)
    }

    /**
     * Left empty because the row was already removed locally when the delete was confirmed.
     */
    override fun onDeleteSuccess() {

    }

    /**
     * A successful add reloads the list from the first page, instead of inserting the new entry
     * locally. (showLoadingState loads only on the first display.)
     */
    override fun onAddSuccess() {
        (binding as RefreshItemBinding).refreshLayout.autoRefresh()
    }

    override fun getBindingLayoutId(): Int {
        return R.layout.fragment_web_nav_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
